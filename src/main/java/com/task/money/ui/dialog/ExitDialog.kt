/*
 * Asks the user to confirm leaving the app. It reports each time it is shown, and on confirmation
 * it reports, dismisses and finishes the host activity.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogExitBinding
import com.task.money.report.ReportTracker
import lib.basic.databinding.onbind.OnBindClicks

class ExitDialog : AppCompatDialogFragment() {


    /**
     * Exposed to the layout through the binding variable set below. Confirming dismisses the
     * dialog, then finishes the host activity if it is still attached.
     */
    val closeBinding = OnBindClicks.create {
        ReportTracker.reportExitConfirm()
        dismiss()
        activity?.finish()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogExitBinding.inflate(layoutInflater).let {
            it.setLifecycleOwner(this)
            it.setVariable(3, this)
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(view.context, R.color.transparent)
        ))
        
        // Fires every time the view is created, so a recreated dialog reports again.
        ReportTracker.reportExitShown()
    }
}
