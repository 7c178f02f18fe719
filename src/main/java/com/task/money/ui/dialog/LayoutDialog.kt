package com.task.money.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * Base of the small dialogs: inflates [layoutId] through data binding with this dialog as
 * variable 3 `dialog`, clears the window background, and looks its views up by id.
 */
abstract class LayoutDialog(@LayoutRes private val layoutId: Int) : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
            ?: return inflater.inflate(layoutId, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(3, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Runs [block] when the view [id] is tapped; a layout without that view ignores it. */
    protected fun onClick(id: Int, block: () -> Unit) {
        view?.findViewById<View>(id)?.setOnClickListener { block() }
    }

    protected fun setText(id: Int, text: CharSequence?) {
        view?.findViewById<TextView>(id)?.text = text
    }

    fun showDialog(fm: FragmentManager, tag: String) = show(fm, tag)
}
