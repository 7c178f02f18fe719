/*
 * Shows the daily offer popup centered and full width over a transparent background, with a
 * formatted amount on its main button. The main button, the later link and the close icon all end
 * the same way: they ask the listener fragment to show its daily offer popup, drop the listener
 * reference and dismiss. Tapping the offer image instead reports the click with the offer id and
 * dismisses without calling the listener.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.DialogDailyOfferBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.utils.AmountFormatter

class DailyOfferDialog(
    val offerBean: HomeTaskOfferBean = HomeTaskOfferBean(),
    private var listener: HomeOfferFragment? = null,
) : AppCompatDialogFragment() {

    private var binding: DialogDailyOfferBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDailyOfferBinding.inflate(layoutInflater).apply {
            setLifecycleOwner(this@DailyOfferDialog)
            setVariable(3, this@DailyOfferDialog)
        }
        // binding is assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(view.context,
                R.color.transparent)))
        dialog?.setCancelable(false)
        // Edits the window's layout attributes in place: centered, full screen width and content
        // height. The decor view padding is zeroed so the width spans the screen, and
        // setAttributes reapplies the changed attributes.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.setAttributes(this)
        }


        // The button text is built from the string resource passed through AmountFormatter.format.
        binding?.tvOfferButton?.text = AmountFormatter.format(getText(R.string.daily_offer_btn).toString())
        binding?.tvOfferButton?.setOnClickListener(this::onFirstButtonClick)
        binding?.tvLater?.setOnClickListener(this::onSecondButtonClick)
        binding?.ivClose?.setOnClickListener(this::onThirdButtonClick)
        binding?.ivOffer?.setOnClickListener(this::onClaimOfferClick)
    }

    private fun onFirstButtonClick(view: View) {
        listener?.showDailyOfferPopup()
        // Clearing the listener after the call stops a second tap before dismissal from calling it
        // again, and drops the reference to the fragment.
        listener = null
        dismiss()
    }

    private fun onSecondButtonClick(view: View) {
        listener?.showDailyOfferPopup()
        listener = null
        dismiss()
    }

    private fun onThirdButtonClick(view: View) {
        listener?.showDailyOfferPopup()
        listener = null
        dismiss()
    }

    private fun onClaimOfferClick(view: View) {
        // A missing offer falls back to an empty id, which is still reported under the
        // "daily_offer" source.
        val offerId = offerBean.offer?.offerId ?: ""
        ReportTracker.reportOfferClick(offerId, "daily_offer")

        // The listener is cleared here without being called, unlike the three other buttons.
        listener = null
        dismiss()
    }
}
