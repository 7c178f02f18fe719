package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the chosen entry; [onClick] drops down the entries, and picking one shows it and tells
 * the item listener its position.
 */
class PullDownTextSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var items: Array<String> = emptyArray()
    private var itemListener: ((Int) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    fun setDefaultText(text: String) {
        this.text = text
    }

    fun setText(items: Array<String>?) {
        this.items = items ?: emptyArray()
    }

    fun setOnItemMenuClickListener(listener: (Int) -> Unit) {
        itemListener = listener
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /** Drops down the entries; [icon] (the arrow) is turned over while they are shown. */
    fun onClick(icon: View?) {
        val menu = PopupMenu(context, this)
        items.forEachIndexed { i, name -> menu.menu.add(0, i, i, name) }
        menu.setOnMenuItemClickListener {
            text = items[it.itemId]
            itemListener?.invoke(it.itemId)
            true
        }
        menu.setOnDismissListener {
            icon?.rotation = 0f
            closeListener?.invoke()
        }
        icon?.rotation = 180f
        menu.show()
    }
}
