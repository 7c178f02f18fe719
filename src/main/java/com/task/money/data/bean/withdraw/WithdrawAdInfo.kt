package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName
import com.task.money.utils.AppPrefs

class WithdrawAdInfo {
    @SerializedName("tip")
    var tip: AdInfoTip? = null
        /**
         * Only Gson fills this, through reflection; callers can read it but not replace it.
         */
        private set

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("offer_id")
    val offerId: String = ""

    @SerializedName("jump_url")
    val jumpUrl: String = ""

    // Falls back to the default tip when no tip for the current language exists
    fun getLocaleTip(): AdInfoTipData? {
        // Only the "in" language uses inData; every other language reads defaultData.
        val adInfoTipData =
            if (AppPrefs.language() == "in") tip?.inData else tip?.defaultData
        return adInfoTipData ?: tip?.defaultData
    }
}
