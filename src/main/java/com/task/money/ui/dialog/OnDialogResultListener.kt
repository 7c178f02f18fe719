package com.task.money.ui.dialog

/**
 * Result of a yes/no dialog: true when the user confirmed (for the login prompt: chose to log
 * in), false when the dialog was closed.
 */
interface OnDialogResultListener {
    fun onResult(isLogin: Boolean)
}
