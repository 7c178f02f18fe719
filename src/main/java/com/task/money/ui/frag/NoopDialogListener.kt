/*
 * Offer dialog listener that ignores the dialog's action.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.OfferDialogListener

/**
 * No-op [OfferDialogListener].
 */
class NoopDialogListener : OfferDialogListener {
    override fun onAction() = Unit
}
