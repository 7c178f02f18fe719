package com.task.money.ui.dialog

/**
 * Callbacks of the offer detail dialogs. Both have empty defaults, so a listener overrides only
 * the one it needs.
 */
interface OfferDialogListener {
    /** The dialog opened the offer. */
    fun onAction() {}

    /** The offer shown by the dialog changed (its row needs a rebind). */
    fun onOfferChanged() {}
}
