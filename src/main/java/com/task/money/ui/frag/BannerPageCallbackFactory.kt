/*
 * Builds a BannerPageCallback and swaps the argument order, since banners come first here but
 * second in the callback's constructor.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.BannerData

/**
 * Factory building a [BannerPageCallback] holding `(banners, uiSlot)`.
 */
object BannerPageCallbackFactory : (List<BannerData>?, String) -> BannerPageCallback {
    override fun invoke(banners: List<BannerData>?, uiSlot: String): BannerPageCallback {
        return BannerPageCallback(uiSlot, banners)
    }
}
