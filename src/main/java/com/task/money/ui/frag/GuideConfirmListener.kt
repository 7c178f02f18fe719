package com.task.money.ui.frag

import com.task.money.report.ReportTracker
import com.task.money.ui.dialog.GuideTaskDialog

/**
 * Confirm listener fired when the user taps confirm in [GuideTaskDialog].
 *
 * Action sequence:
 * 1. Report the "guide_offer" popup click
 * 2. Call [HomeOfferFragment.handleRecommendOfferClick] for the first offer in
 *    [HomeOfferFragment.offers], if present.
 *
 * @param offerId offerId bound to this listener
 * @param fragment outer [HomeOfferFragment]
 */
class GuideConfirmListener(
    private val offerId: String,
    private val fragment: HomeOfferFragment
) : GuideTaskDialog.OnConfirmListener {

    override fun onConfirm() {
        // The click is reported first, so it is recorded even when no offer is opened.
        ReportTracker.reportPopupClick(offerId, "guide_offer")
        // A null or empty offers value skips the open; only the first offer is ever used.
        fragment.offers.value?.firstOrNull()?.let { fragment.handleRecommendOfferClick(it) }
    }
}
