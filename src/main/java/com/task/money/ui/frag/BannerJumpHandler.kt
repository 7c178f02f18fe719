/*
 * Handles a tap on a home banner. It picks the tapped banner, either the outer one or one of its
 * inner banners, reports the tap, then opens the target that the banner's jumpType selects. Each
 * handled type, 0 through 6, reports first and then navigates. An inner tap goes to the
 * double-banner report with a 1-based position. An outer tap goes to the banner report under the
 * outer banner's id, with "home" as the source. Types 0 and 1 report jumpUrl, type 2 reports
 * offerId, and types 3 to 6 report a fixed label.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.BannerData
import com.task.money.manager.RewardManager
import com.task.money.manager.TaskManager
import com.task.money.report.ReportTracker
import com.task.money.ui.activity.GameListActivity
import com.task.money.utils.OfferJumpHelper

/**
 * Click handling after tapping a banner, as a lambda of type
 * `(BannerData, Boolean, Int) -> Unit`.
 *
 * The arguments are the clicked banner, whether one of its inner banners was tapped,
 * and the index of that inner banner.
 */
class BannerJumpHandler(
    private val fragment: HomeOfferFragment
) : (BannerData, Boolean, Int) -> Unit {

    override fun invoke(data: BannerData, isSub: Boolean, subPosition: Int) {
        // When isSub is false, subPosition is ignored. When isSub is true, subPosition must be a
        // valid index into innerBanners or this throws, and jumpType and the target are then read
        // from the inner banner.
        val banner = if (isSub) data.innerBanners[subPosition] else data
        when (banner.jumpType) {
            0 -> {
                if (isSub) {
                    // The position is reported 1-based, so subPosition 0 is reported as "1".
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), banner.jumpUrl)
                } else {
                    ReportTracker.reportBannerTap(data.id, banner.jumpUrl, "home")
                }

                // Type 0 opens jumpUrl in the fragment's web view with the banner's title, while
                // type 1 hands the same URL to OfferJumpHelper.
                fragment.openWebView(banner.jumpUrl, banner.title)
            }
            1 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), banner.jumpUrl)
                } else {
                    ReportTracker.reportBannerTap(data.id, banner.jumpUrl, "home")
                }
                OfferJumpHelper.openUrl(banner.jumpUrl)
            }
            2 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), banner.offerId)
                } else {
                    ReportTracker.reportBannerTap(data.id, banner.offerId, "home")
                }

                fragment.showOfferDetailById(banner.offerId)
            }
            3 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), "tapjoy")
                } else {
                    ReportTracker.reportBannerTap(data.id, "tapjoy", "home")
                }

                TaskManager.openTapjoy()

            }
            4 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), "diamonds_game")
                } else {
                    ReportTracker.reportBannerTap(data.id, "diamonds_game", "home")
                }

                // With no host activity the tap is still reported, but no screen opens.
                fragment.hostActivity?.let { GameListActivity.startWithType(it, "diamond", "home") }
            }
            5 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), "coin_game")
                } else {
                    ReportTracker.reportBannerTap(data.id, "coin_game", "home")
                }

               fragment.hostActivity?.let { GameListActivity.startWithType(it, "coin", "home") }
            }
          6 -> {
                if (isSub) {
                    ReportTracker.reportDoubleBannerItem((subPosition + 1).toString(), "okspin")
                } else {
                    ReportTracker.reportBannerTap(data.id, "okspin", "home")
                }
                RewardManager.openOkSpin()

            }
            else -> Unit
        }
    }
}
