/*
 * Binds the profile list, and each row's ProfileBean.type decides what extra UI it gets: a
 * language spinner, an invite countdown, or a plain description. The adapter tracks the last
 * countdown view it started in timeView, so both stopCountDown and a non-counting "friend" row can
 * stop it. Picking a language in the spinner stores the chosen name and value in AppPrefs, reports
 * the change and restarts MainActivity in a new task. The companion helpers keep no state of their
 * own; they read everything from AppPrefs and the spinner they are given.
 */
package com.task.money.ui.adapter

import android.content.Intent
import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.user.ProfileBean
import com.task.money.databinding.ItemProfileBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.state.OnBindListener
import com.task.money.ui.view.PullDownTextSpinnerView
import com.task.money.ui.view.TimeRunTextView
import com.task.money.utils.AppPrefs
import com.task.money.utils.getDrawable
import androidx.databinding.ViewDataBinding
import lib.basic.ui.adapter.BaseBindingAdapter

class ProfileAdapter : BaseBindingAdapter<ProfileBean>() {
    /**
     * Read at bind time and handed to each countdown started there, so rows bound before
     * setTimeListener is called get null.
     */
    private var timeListener: TimeRunTextView.TimeListener? = null
    /**
     * Refers to the countdown of the last "friend" row bound with isStartTimeDown set;
     * stopCountDown and the non-counting branch act on this view.
     */
    private var timeView: TimeRunTextView? = null

    override fun itemLayout(viewType: Int): Int = R.layout.item_profile

    override fun bindItem(i: Int, entity: ProfileBean, binding: ViewDataBinding) {
        val itemBinding = binding as ItemProfileBinding
        // These are reset on every bind because the not-started "friend" branch sets the arrow
        // INVISIBLE, the last row hides the divider and the language row shows its spinner.
        // Without the reset, a reused view would keep them.
        itemBinding.arrow.visibility = View.VISIBLE
        itemBinding.divider.visibility = View.VISIBLE
        itemBinding.languageLayout.visibility = View.GONE

        if ("coco_apk" == "onion") {
            itemBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                entity.ic.getDrawable(), null, null, null
            )
        }

        // Only the last row hides its divider; the reset above makes every other row show it.
        if (i == lastPosition()) {
            itemBinding.divider.visibility = View.GONE
        }

        // Type strings are matched exactly as written; a type that matches no branch keeps only
        // the reset state.
        if (entity.type == "langulage") {
            itemBinding.languageLayout.visibility = View.VISIBLE
            val spinnerLayout = itemBinding.languageLayout
            initLanguageSpinner(spinnerLayout)
        } else if (entity.type == "friend") {
            if (entity.isStartTimeDown) {
                // inviteTime is converted with toLong and the countdown restarts from it each time
                // this row is bound.
                itemBinding.countDown.startCountDown(entity.inviteTime.toLong(), TimeRunTextView.FORMAT)
                itemBinding.countDown.setTimeViewListener(timeListener)
                itemBinding.descView.visibility = View.GONE
                itemBinding.countDown.visibility = View.VISIBLE
                // Kept so stopCountDown can reach this view later.
                timeView = itemBinding.countDown
            } else {
                // Stops whichever countdown was last started, because this row no longer counts
                // down; this row's own countdown view is then hidden.
                timeView?.stop()
                itemBinding.descView.text = entity.desc
                itemBinding.descView.visibility = View.VISIBLE
                itemBinding.countDown.visibility = View.GONE
                // INVISIBLE rather than GONE, so the arrow keeps its space and the row layout does
                // not shift.
                itemBinding.arrow.visibility = View.INVISIBLE
            }
        } else if (entity.type == "debug") {
            itemBinding.languageLayout.visibility = View.GONE
        }

        // Binding variable id of the item
        binding.setVariable(4, entity)
    }

    /**
     * Stops and hides the tracked countdown, and does nothing if no counting row has been bound; a
     * later bind with isStartTimeDown shows it again.
     */
    fun stopCountDown() {
        timeView?.stop()
        timeView?.visibility = View.GONE
    }

    private fun initLanguageSpinner(spinnerLayout: View) {
        val spinner = spinnerLayout.findViewById<PullDownTextSpinnerView>(R.id.pull)
        spinner.setDefaultText(AppPrefs.defaultLanguage)

        val languageCode = AppPrefs.languageCode
        // Chooses the display-name array from AppPrefs.languageCode, and any unlisted code falls
        // back to the _id array, e.g. "vn" gives language_array_vi. This mapping must match
        // applyLanguage, so that a menu position points to the same entry in both arrays.
        val arrayResId = when (languageCode) {
            "th" -> R.array.language_array_th
            "vn" -> R.array.language_array_vi
            "ph" -> R.array.language_array_ph
            "my" -> R.array.language_array_ms
            "in" -> R.array.language_array_in
            else -> R.array.language_array_id
        }
        // With no context, null is passed to setText.
        spinner.setText(spinner.context?.resources?.getStringArray(arrayResId))

        // Each bind registers the listener again on this spinner.
        spinner.setOnItemMenuClickListener { position ->
            applyLanguage(spinner, position)
        }
        spinner.setOnClickListener { v ->
            onSpinnerClick(spinner, v)
        }
        spinner.setCloseListener {
            onSpinnerClosed()
        }
    }

    fun setTimeListener(timeListener: TimeRunTextView.TimeListener) {
        this.timeListener = timeListener
    }

    companion object {
        /**
         * Resolves the name and value arrays with the same code mapping the menu was filled from,
         * then reads both at the tapped position, e.g. code "th" with position 2 reads the third
         * entry of language_array_th and of language_value_th.
         */
        private fun applyLanguage(spinner: PullDownTextSpinnerView, position: Int) {
            val languageCode = AppPrefs.languageCode
            val arrayResId: Int
            val valueResId: Int

            when (languageCode) {
                "th" -> {
                    arrayResId = R.array.language_array_th
                    valueResId = R.array.language_value_th
                }
                "vn" -> {
                    arrayResId = R.array.language_array_vi
                    valueResId = R.array.language_value_vi
                }
                "ph" -> {
                    arrayResId = R.array.language_array_ph
                    valueResId = R.array.language_value_ph
                }
                "my" -> {
                    arrayResId = R.array.language_array_ms
                    valueResId = R.array.language_value_ms
                }
                "in" -> {
                    arrayResId = R.array.language_array_in
                    valueResId = R.array.language_value_in
                }
                else -> {
                    arrayResId = R.array.language_array_id
                    valueResId = R.array.language_value_id
                }
            }

            val nameArray = spinner.resources.getStringArray(arrayResId)
            val valueArray = spinner.resources.getStringArray(valueResId)

            // Nothing happens if the chosen value is already stored or if
            // OnBindListener.canNavigate() returns false; a position past the end of valueArray
            // throws.
            if (AppPrefs.languageValue != valueArray[position] && OnBindListener.canNavigate()) {
                AppPrefs.languageValue = valueArray[position]
                AppPrefs.languageName = nameArray[position]

                spinner.context?.let { context ->
                    val intent = Intent(context, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the existing activities and starts
                    // MainActivity as the root of a new task, so the whole UI reloads under the
                    // new language.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

                // Both reports are sent only when the language was actually changed.
                ReportTracker.reportLanguageChange()
                ReportTracker.reportAppRestart()
            }
        }

        private fun onSpinnerClick(spinner: PullDownTextSpinnerView, v: View) {
            ReportTracker.reportSpinnerOpen()
            // The spinner is opened with the item_icon view from its parent, not with the clicked
            // view; the cast assumes the parent is a View.
            spinner.onClick((v.parent as View).findViewById(R.id.item_icon))
        }

        private fun onSpinnerClosed() {
        }
    }
}
