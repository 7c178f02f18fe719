/*
 * A non-cancelable dialog with one confirm button. It passes itself to its layout binding so the
 * layout can read title, message, buttonLabel and clickBinding. The click handler notifies an
 * optional listener and then dismisses. setListener returns the dialog, so it can be chained
 * before show.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogSingleButtonBinding
import lib.basic.databinding.onbind.BindingHelper
import lib.basic.databinding.onbind.OnClickBinding

class SingleButtonDialog(
    val title: String? = "",
    val message: String? = "",
    val buttonLabel: String? = "",
) : AppCompatDialogFragment() {

    private var binding: DialogSingleButtonBinding? = null
    /**
     * Optional; when it is null, a click only dismisses the dialog.
     */
    private var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSingleButtonBinding.inflate(layoutInflater)
        binding!!.lifecycleOwner = this
        binding?.setVariable(3, this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )

        // The button text comes from the go_it string resource.
        binding?.goItView?.text = context?.getString(R.string.go_it)
    }

    /**
     * The lambda reads listener when it runs, so a listener set after construction still receives
     * onConfirm. The listener is called before dismiss.
     */
    val clickBinding: OnClickBinding = BindingHelper.bind {
        listener?.onConfirm()
        dismiss()
    }

    /**
     * Returns this so the listener can be set inline before showing.
     */
    fun setListener(listener: OnConfirmListener): SingleButtonDialog {
        this.listener = listener
        return this
    }
}
