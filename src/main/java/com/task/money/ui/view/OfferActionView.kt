package com.task.money.ui.view

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.task.money.data.bean.offer.Offer

/**
 * The loading indicator shown while an offer is being opened without its detail dialog. It holds
 * the offer and the open type ("nodetail") it is shown for.
 */
class OfferActionView(context: Context) : FrameLayout(context) {

    private var offer: Offer? = null
    private var type: String? = null

    private var dialog: Dialog? = null

    init {
        addView(ProgressBar(context))
    }

    fun setOffer(offer: Offer) {
        this.offer = offer
    }

    fun setType(type: String) {
        this.type = type
    }

    fun showLoading() {
        if (dialog == null) {
            dialog = Dialog(context).apply {
                setCancelable(false)
                setContentView(this@OfferActionView)
            }
        }
        dialog?.show()
    }

    fun hideLoading() {
        dialog?.dismiss()
    }

    fun destroy() {
        hideLoading()
        dialog = null
    }
}
