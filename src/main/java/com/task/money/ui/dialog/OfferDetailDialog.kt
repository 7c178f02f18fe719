package com.task.money.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.net.ClickTrackerApi
import com.task.money.report.ReportTracker
import com.task.money.ui.frag.NoopDialogListener
import com.task.money.ui.frag.OfferReportOnClick
import com.task.money.ui.frag.OfferReportOnShow
import com.task.money.ui.view.OfferActionView
import com.task.money.utils.OfferJumpHelper
import lib.basic.ext.live.StatusLiveData

/**
 * Offer detail: the offer's title, current step and coins; "go" opens the offer (see [openOffer])
 * and tells the listener, close only dismisses. [page] names the screen in the reports, [source]
 * is the track source of a fun offer.
 */
open class OfferDetailDialog(
    private val data: StatusLiveData<HomeTaskOfferBean?> = StatusLiveData(),
    private val entrance: EntranceBean? = null,
    private val page: String = "",
    private val listener: OfferDialogListener = NoopDialogListener(),
    private val source: String = "",
    @LayoutRes layoutId: Int = R.layout.dialog_offer_detail
) : LayoutDialog(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = data.value
        val offer = bean?.offer ?: return dismiss()
        setText(R.id.title_text, offer.incentTitle)
        setText(R.id.message_text, offer.currentTaskTitle())
        setText(R.id.reward_text, offer.coins)
        onClick(R.id.confirm_button) {
            openOffer(requireActivity(), bean, entrance, page, source)
            listener.onAction()
            listener.onOfferChanged()
            dismiss()
        }
        onClick(R.id.close_button) { dismiss() }
    }

    companion object {
        /**
         * Opens [bean]'s offer: hits its click trackers, then opens a platform offer with
         * jumpType 0 as a fun offer (timer settings from [entrance]), after reporting the detail,
         * and any other through OfferJumpHelper.openOffer, whose callbacks report the detail.
         */
        fun openOffer(activity: Activity, bean: HomeTaskOfferBean, entrance: EntranceBean?, page: String, source: String) {
            val offer = bean.offer ?: return
            bean.clickTrackers?.forEach { ClickTrackerApi.report(it) }
            if (offer.taskTyep == "platform" && offer.jumpType == 0) {
                ReportTracker.reportOfferDetail(
                    offer.offerId, offer.action, offer.category, "nodetail", offer.fromCha, offer.taskTyep, page
                )
                OfferJumpHelper.openFunOffer(activity, JumpFunBean().apply {
                    title = offer.incentTitle
                    url = offer.url
                    canGet = entrance?.canGet ?: 0
                    id = offer.enteranceId
                    type = offer.enteranceType
                    placement = "task"
                    coinTimerDurationSec = entrance?.coinTimerDurationSec ?: 0
                    referTasks = mutableListOf(ReferTask(offer.offerId, offer.goalContent))
                }, source)
            } else {
                val view = OfferActionView(activity).apply {
                    setOffer(offer)
                    setType("nodetail")
                }
                OfferJumpHelper.openOffer(
                    view, offer.url, offer.bundle, offer.action, offer, bean.clickTrackers,
                    OfferReportOnShow(offer), OfferReportOnClick(offer), null, null, null
                )
            }
        }
    }
}
