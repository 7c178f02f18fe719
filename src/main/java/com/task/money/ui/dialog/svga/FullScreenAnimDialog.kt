package com.task.money.ui.dialog.svga

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.task.money.data.bean.SvgaInfo
import com.task.money.ui.dialog.OnDialogResultListener
import com.task.money.ui.frag.NoopResultListener
import com.task.money.ui.view.SvgaView

/**
 * Full-screen reward animation: plays [svgaInfo] over the screen. A tap ends it with result
 * true, back with false; the result goes to the confirm listener. [host] is the activity to show
 * it in.
 */
class FullScreenAnimDialog(private val host: Context? = null) : AppCompatDialogFragment() {

    val svgaInfo = MutableLiveData<SvgaInfo>()
    private var listener: OnDialogResultListener = NoopResultListener()

    fun setConfirmListener(listener: OnDialogResultListener) {
        this.listener = listener
    }

    fun showDialog() {
        (host as? FragmentActivity)?.let { show(it.supportFragmentManager, "FullScreenAnimDialog") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(SvgaView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnClickListener { finish(true) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svga = (view as ViewGroup).getChildAt(0) as SvgaView
        svgaInfo.observe(viewLifecycleOwner) { svga.play(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onResult(false)
    }

    private fun finish(ok: Boolean) {
        dismiss()
        listener.onResult(ok)
    }
}
