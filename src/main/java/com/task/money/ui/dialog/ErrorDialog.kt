package com.task.money.ui.dialog

import android.os.Bundle
import android.view.View
import com.luckycoco.earncash.gift.R

/**
 * Shown when the device fails the safe check. It cannot be cancelled; confirm closes the app's
 * screen.
 */
class ErrorDialog : LayoutDialog(R.layout.dialog_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        onClick(R.id.confirm_button) {
            dismiss()
            activity?.finish()
        }
    }
}
