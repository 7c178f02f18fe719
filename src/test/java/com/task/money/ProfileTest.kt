/*
 * Checks the profile tab in MainActivity. Before each test the activity is set up, the user is
 * awaited and the profile tab is tapped. rows() then lays out the profile list and indexes each
 * row's binding by its title, so tests tap rows by name and read the started intent through
 * open(). The tests check where each row leads, that the records result reloads the user, that the
 * Debug row follows the loaded user, and that picking a language stores it and restarts
 * MainActivity.
 */
package com.task.money

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.user.UserData
import com.task.money.databinding.ItemProfileBinding
import com.task.money.ui.activity.BonusActivity
import com.task.money.ui.activity.InvitationActivity
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.PartnerCertificationActivity
import com.task.money.ui.activity.PrivacyActivity
import com.task.money.ui.activity.RecordActivity
import com.task.money.ui.adapter.ProfileAdapter
import lib.basic.ui.adapter.BaseBindingAdapter
import com.task.money.ui.dialog.BindAccountDialog
import com.task.money.ui.dialog.DiamondRulesDialog
import com.task.money.utils.AppConfig
import com.task.money.utils.AppPrefs
import com.task.money.ui.view.PullDownTextSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class ProfileTest : AppTestBase() {

    private lateinit var main: MainActivity

    @Before
    fun openProfile() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { main.mainViewModel().userData.value != null }
        main.findViewById<View>(R.id.tab_profile).performClick()
    }

    private fun rows(): Map<String, ItemProfileBinding> {
        val rv = main.findViewById<RecyclerView>(R.id.rv_profile)
        // A RecyclerView creates its children only in a layout pass, so this large 3000 by 3000
        // layout attaches the rows for the lookup below.
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 3000, 3000)
        // The map is keyed by title text, so with a duplicate title only the last row would be
        // kept.
        return (0 until rv.childCount).map { DataBindingUtil.getBinding<ItemProfileBinding>(rv.getChildAt(it))!! }
            .associateBy { it.title.text.toString() }
    }

    private fun open(row: String): Intent {
        rows().getValue(row).root.performClick()
        // Lets posted main-thread work run before the started activity is read.
        idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun rowsOpenTheirScreensAndDialogs() {
        assertEquals(InvitationActivity::class.java.name, open("Invite friends").component!!.className)
        assertEquals(PrivacyActivity::class.java.name, open("Privacy policy").component!!.className)
        assertEquals(PartnerCertificationActivity::class.java.name, open("Partner certification").component!!.className)
        assertEquals(BonusActivity::class.java.name, open("Debug").component!!.className)
        rows().getValue("Diamond rules").root.performClick()
        rows().getValue("Bind account").root.performClick()
        idle()
        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentByTag("DiamondRulesDialog") is DiamondRulesDialog)
        assertTrue(fm.findFragmentByTag("BindAccountDialog") is BindAccountDialog)

        // Records opens for a result; should_refresh reloads the user.
        rows().getValue("Withdraw records").root.performClick()
        val records = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecordActivity::class.java.name, records.intent.component!!.className)
        val user = main.mainViewModel().userData
        // Clearing the user first means the await below passes only once the result has reloaded
        // uid 1001.
        user.value = UserData()
        shadowOf(main).receiveResult(records.intent, Activity.RESULT_OK, Intent().putExtra("should_refresh", true))
        await { user.value!!.uid == "1001" }
    }

    @Test
    fun debugRowOnlyWithTheUsersDebugFlag() {
        // The default user shows the Debug row; loading the user for token t-1002 removes it.
        assertTrue("Debug" in rows())
        AppConfig.token = "t-1002"
        main.mainViewModel().loadUser()
        await { main.mainViewModel().userData.value?.uid == "1002" }
        // Runs pending main-thread work so the list reflects the new user before rows() reads it.
        idle()
        assertFalse("Debug" in rows())
    }

    @Test
    fun languageSwitchStoresTheLanguageAndRestartsMain() {
        val spinner = rows().getValue("Language").languageLayout.findViewById<PullDownTextSpinnerView>(R.id.pull)
        assertEquals("English", spinner.text.toString())
        spinner.performClick()
        reported("spinner_open")
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 1 of the popup is Bahasa Indonesia, which is stored under the code "in".
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        assertEquals("in" to "Bahasa Indonesia", AppPrefs.languageValue to AppPrefs.languageName)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Together these flags start MainActivity in a fresh task and clear the old one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        reported("language_change")

        // The language row's view bound again for the invite row shows no spinner.
        val rv = main.findViewById<RecyclerView>(R.id.rv_profile)
        val language = rows().getValue("Language")
        (rv.adapter as ProfileAdapter).bindViewHolder(rv.getChildViewHolder(language.root) as BaseBindingAdapter.Holder, 2)
        // Applies the values bound for position 2, the invite row, at once, so the checks below
        // read them.
        language.executePendingBindings()
        assertEquals("Invite friends", language.title.text.toString())
        assertEquals(View.GONE, language.languageLayout.visibility)
    }
}
