package com.task.money.ui.frag

import com.task.money.ui.dialog.SingleButtonDialog

/**
 * Reload trigger after tapping confirm in [SingleButtonDialog]: calls
 * reload on the fragment's task view model.
 */
class ReloadOnConfirm(
    private val fragment: HomeOfferFragment
) : SingleButtonDialog.OnConfirmListener {
    override fun onConfirm() {
        // Reads taskViewModel when confirm is tapped, not when the listener is built.
        fragment.taskViewModel.reload()
    }
}
