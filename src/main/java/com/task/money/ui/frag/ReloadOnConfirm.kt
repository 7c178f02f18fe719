package com.task.money.ui.frag

import com.task.money.ui.dialog.SingleButtonDialog

/**
 * Reload trigger after tapping confirm in [SingleButtonDialog]: lets the fragment show the next
 * failure dialog, then calls reload on the fragment's task view model.
 */
class ReloadOnConfirm(
    private val fragment: HomeOfferFragment
) : SingleButtonDialog.OnConfirmListener {
    override fun onConfirm() {
        fragment.loadFailure = null
        // Reads taskViewModel when confirm is tapped, not when the listener is built.
        fragment.taskViewModel.reload()
    }
}
