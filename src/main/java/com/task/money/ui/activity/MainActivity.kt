/*
 * Builds both pages once and keeps both alive, switching only the visibility of their containers.
 * The home page is a fragment added by tag; the profile page is a separate binding inflated into
 * profile_container. showProfile rebuilds the profile rows from the view model's userData. It runs
 * at start, on every userData change, when the invite countdown ends, and after the records screen
 * asks for a refresh through loadUser.
 */
package com.task.money.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.user.ProfileBean
import com.task.money.ui.adapter.ProfileAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.dialog.BindAccountDialog
import com.task.money.ui.dialog.DiamondRulesDialog
import com.task.money.ui.dialog.ExitDialog
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.ui.state.AppViewModel
import com.task.money.ui.view.TimeRunTextView
import lib.basic.databinding.onbind.BindingCommands
import lib.basic.ui.arch.DataBindingConfig

/**
 * The main screen (activity_main): the home page and the profile page (frag_profile), switched
 * by two tabs. It loads the user and the remote config into the app-wide view model; back shows
 * the exit dialog.
 */
class MainActivity : BaseActivity() {

    /**
     * Lives as long as the activity; showProfile replaces its rows, and onDestroy stops its
     * countdown.
     */
    private val profileAdapter = ProfileAdapter()

    /** The app-wide view model (user, remote config, detail switch). */
    fun mainViewModel(): AppViewModel = getAppViewModel()

    /**
     * The numbers are binding variable ids: 6 receives the app-wide view model and 5 receives this
     * activity.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_main, 6, mainViewModel()).addBindingParam(5, this)

    override fun initView() {
        // After recreation the fragment manager restores the "home" fragment itself, so the tag
        // check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("home") == null) {
            supportFragmentManager.beginTransaction().add(R.id.home_container, HomeOfferFragment(), "home").commitNow()
        }
        val profile = findViewById<FrameLayout>(R.id.profile_container)
        // Inflated with attachToRoot false and then added by hand; its lifecycle owner is set so
        // LiveData in frag_profile updates.
        val profileBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.frag_profile, profile, false)
        profileBinding.lifecycleOwner = this
        profile.addView(profileBinding.root)
        profileBinding.root.findViewById<RecyclerView>(R.id.rv_profile)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = profileAdapter
        }
        findViewById<View>(R.id.tab_home).setOnClickListener { selectTab(true) }
        findViewById<View>(R.id.tab_profile).setOnClickListener { selectTab(false) }
        // Every run of initView, recreation included, starts on the home tab.
        selectTab(true)
        // Tied to this activity's lifecycle; back never finishes directly but always opens the
        // exit dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = ExitDialog().show(supportFragmentManager, "ExitDialog")
        })
    }

    override fun initData() {
        // When the invite countdown ends, the rows are rebuilt; by then left is no longer
        // positive, so the countdown turns off.
        profileAdapter.setTimeListener(object : TimeRunTextView.TimeListener {
            override fun onFinish() = showProfile()
        })
        // LiveData delivers to this observer only once the activity is started, so the direct call
        // below renders the rows at once, even for a null user.
        mainViewModel().userData.observe(this) { showProfile() }
        showProfile()
        // Any user value that this loading puts into userData reaches the observer above and
        // redraws the rows.
        mainViewModel().reload()
    }

    override fun onDestroy() {
        // Stops the countdown whose listener calls showProfile, so it does not run on after the
        // activity is gone.
        profileAdapter.stopCountDown()
        super.onDestroy()
    }

    private fun selectTab(home: Boolean) {
        // Both containers stay in the view tree; hiding one keeps its state intact.
        findViewById<View>(R.id.home_container).visibility = if (home) View.VISIBLE else View.GONE
        findViewById<View>(R.id.profile_container).visibility = if (home) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tab_home).isSelected = home
        findViewById<View>(R.id.tab_profile).isSelected = !home
    }

    /**
     * The profile rows for the current user: the invite row counts down to the end of the
     * new-user time; the debug row is there only when the user's debug flag is on.
     */
    private fun showProfile() {
        val user = mainViewModel().userData.value
        // The row order is fixed; listOfNotNull drops the debug row when it is null.
        profileAdapter.setItems(listOfNotNull(
            row(R.string.profile_records) {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(this, RecordActivity::class.java), REQUEST_RECORD)
            },
            row(R.string.profile_bind_account) {
                BindAccountDialog(mainViewModel()).show(supportFragmentManager, "BindAccountDialog")
            },
            row(R.string.profile_invite, "friend") {
                startActivity(Intent(this, InvitationActivity::class.java).putExtra("type", "profile"))
            }.apply {
                // newUserEndTime is compared with the clock in seconds. With an end of 1000 and a
                // current time of 940, left is 60: the countdown runs and shows "60". A missing or
                // non-numeric end counts as 0, making left negative, so no countdown.
                val left = (user?.newUserEndTime?.toLongOrNull() ?: 0L) - System.currentTimeMillis() / 1000
                isStartTimeDown = left > 0
                inviteTime = left.toString()
            },
            row(R.string.profile_diamond_rules) { DiamondRulesDialog().show(supportFragmentManager, "DiamondRulesDialog") },
            row(R.string.profile_privacy) { startActivity(Intent(this, PrivacyActivity::class.java)) },
            row(R.string.profile_partner) { startActivity(Intent(this, PartnerCertificationActivity::class.java)) },
            row(R.string.profile_language, "langulage") {},
            if (user?.debugModel == 1) row(R.string.profile_debug, ProfileBean.DEBUG) {
                startActivity(Intent(this, BonusActivity::class.java))
            } else null
        ))
    }

    /**
     * Wraps the lambda in a BindingCommands command so the row's layout can bind the tap.
     */
    private fun row(title: Int, type: String = "", onClick: () -> Unit) = ProfileBean().apply {
        this.title = title
        this.type = type
        click = BindingCommands.create(onClick)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; only a true "should_refresh" extra from the records screen
        // reloads the user.
        if (requestCode == REQUEST_RECORD && data?.getBooleanExtra("should_refresh", false) == true) {
            mainViewModel().loadUser()
        }
    }

    companion object {
        /**
         * Only needs to differ from other request codes this activity handles, and it is the only
         * one here.
         */
        private const val REQUEST_RECORD = 10001
    }
}
