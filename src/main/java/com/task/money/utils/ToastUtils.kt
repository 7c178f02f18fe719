package com.task.money.utils

import android.view.View
import android.widget.TextView
import android.widget.Toast

/** The app's own toasts (plain ones are in lib.basic.utils.ToastUtils). */
object ToastUtils {

    /** A short toast showing [view]; a non-empty [text] replaces the text of a TextView. */
    @Suppress("DEPRECATION")
    fun custom(text: String, view: View): Toast {
        if (text.isNotEmpty()) (view as? TextView)?.text = text
        return Toast(view.context).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
        }
    }
}
