/*
 * Cannot be dismissed by back or an outside tap, so confirm and close are the only ways out.
 * Confirm dismisses before it notifies the optional listener.
 */
package com.task.money.ui.dialog

import android.os.Bundle
import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.report.ReportTracker

/**
 * Guide to the first task: confirm dismisses and calls the listener, close only dismisses.
 */
class GuideTaskDialog(private val listener: OnConfirmListener? = null) : LayoutDialog(R.layout.dialog_guide_task) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // Reported from onViewCreated, so it fires each time the view is created, including after
        // recreation.
        ReportTracker.reportPopupShow("guide_offer")
        onClick(R.id.confirm_button) {
            dismiss()
            // A null listener makes confirm act like close.
            listener?.onConfirm()
        }
        onClick(R.id.close_button) { dismiss() }
    }
}
