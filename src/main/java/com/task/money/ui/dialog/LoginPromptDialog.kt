package com.task.money.ui.dialog

import android.os.Bundle
import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.ui.frag.NoopResultListener

/**
 * Asks the user to log in before an offer: confirm gives the listener true, close gives false.
 */
class LoginPromptDialog(
    private val listener: OnDialogResultListener = NoopResultListener()
) : LayoutDialog(R.layout.dialog_gp_login) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        onClick(R.id.confirm_button) { finish(true) }
        onClick(R.id.close_button) { finish(false) }
    }

    private fun finish(isLogin: Boolean) {
        dismiss()
        listener.onResult(isLogin)
    }
}
