/*
 * Sends the answer of a one-shot full-screen animation dialog into a producer flow.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.SvgaInfo
import com.task.money.ui.dialog.OnDialogResultListener
import com.task.money.ui.dialog.svga.FullScreenAnimDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend inline fun ProducerScope<Boolean>.svgaFlow(countText:String?, fragment: HomeOfferFragment, url: String) {
    val count = countText?.toLongOrNull() ?: 0L
    // A non-null count text that is zero or not a number sends false and shows nothing, while a
    // null text still shows the dialog.
    if(countText != null && count == 0L){
        trySend(false)
    }else{
        val dialog = FullScreenAnimDialog(fragment.requireContext())
        dialog.svgaInfo.value = SvgaInfo().also {
            it.assetUrl = url
            it.loops    = 1
        }
        dialog.setConfirmListener(object : OnDialogResultListener {
            override fun onResult(isLogin: Boolean) {
                trySend(isLogin)
            }
        })
        dialog.showDialog()
    }
    // Keeps the channel open so the dialog's later answer can still be sent.
    awaitClose{
    }
}
