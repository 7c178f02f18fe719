package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A home banner. jumpType picks the tap target (0..6, see BannerJumpHandler); a banner with
 * innerBanners is a pair shown side by side.
 */
class BannerData {
    var id: String = ""
    var title: String = ""
    var image: String? = null

    @SerializedName("offer_id")
    var offerId: String = ""

    @SerializedName("jump_url")
    var jumpUrl: String = ""

    @SerializedName("jump_type")
    var jumpType: Int = 0

    @SerializedName("inner_banners")
    var innerBanners: List<BannerData> = emptyList()
}
