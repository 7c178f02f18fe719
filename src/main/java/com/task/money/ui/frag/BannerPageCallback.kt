package com.task.money.ui.frag

import androidx.viewpager2.widget.ViewPager2
import com.task.money.data.bean.BannerData
import com.task.money.report.ReportTracker

/**
 * [ViewPager2.OnPageChangeCallback]: reports banner exposure on page selection.
 *
 * @param uiSlot slot type, either `banner` or `double_banner`
 * @param slotBanners banner list bound to the slot
 */
class BannerPageCallback(
    private val uiSlot: String,
    private val slotBanners: List<BannerData>?
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Only "banner" reports a specific banner; "double_banner" sends one generic show, and
        // other slots report nothing.
        when (uiSlot) {
            "banner" -> slotBanners?.get(position)?.let {
                // offerId is preferred as the reported target, with jumpUrl used when offerId is
                // empty.
                if (it.offerId.isNotEmpty()) {
                    ReportTracker.reportBannerShow(it.id, it.offerId, "home")
                } else {
                    ReportTracker.reportBannerShow(it.id, it.jumpUrl, "home")
                }

            }
            "double_banner" -> ReportTracker.reportDoubleBannerShow()
        }
    }
}
