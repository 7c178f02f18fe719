/*
 * Dialog result listener that ignores the result, whether isLogin is true or false.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.OnDialogResultListener

/**
 * No-op [OnDialogResultListener].
 */
class NoopResultListener : OnDialogResultListener {
    override fun onResult(isLogin: Boolean) = Unit
}
