/*
 * Sends the same offer-detail report, tagged "nodetail", from the offer's id, action, category and
 * fromCha.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.offer.Offer
import com.task.money.report.ReportTracker

class OfferReportOnShow(
    private val offer: Offer
) : () -> Unit {
    override fun invoke() {
        ReportTracker.reportOfferDetail(offer.offerId, offer.action, offer.category, "nodetail", offer.fromCha)

    }
}
