package com.task.money.ui.frag

import com.task.money.data.bean.offer.Offer
import com.task.money.report.ReportTracker

/**
 * Reward popup action, as a lambda of type `() -> Unit`.
 *
 * Sets the status of the first goal step of [offer] to "1" and of the second to "0",
 * then reports the "rewardpopup" popup.
 *
 * @param offer [Offer] whose goal steps are updated
 */
class RewardPopupAction(
    private val offer: Offer
) : () -> Unit {

    override fun invoke() {
        // goalContent needs at least two steps; fewer throws IndexOutOfBoundsException.
        offer.goalContent[0].status = "1"
        offer.goalContent[1].status = "0"
        ReportTracker.reportPopupShow("rewardpopup")
    }
}
