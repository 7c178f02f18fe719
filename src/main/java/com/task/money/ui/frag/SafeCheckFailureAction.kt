/*
 * Shows an ErrorDialog through the fragment's parent fragment manager when the stored safe-check
 * result is not safe; otherwise it does nothing.
 */
package com.task.money.ui.frag

import com.task.money.safecheck.SafeCheckResult
import com.task.money.ui.dialog.ErrorDialog

class SafeCheckFailureAction (
    private val safeCheckResult: SafeCheckResult,
    private val fragment: HomeOfferFragment
): () -> Unit {
    override fun invoke() {
        if(!safeCheckResult.isSafe) {
            ErrorDialog().showDialog(fragment.parentFragmentManager, "ErrorDialog")
        }
    }
}
