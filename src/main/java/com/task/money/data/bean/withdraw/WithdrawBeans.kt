package com.task.money.data.bean.withdraw

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.luckycoco.earncash.gift.R
import java.io.Serializable

/** A withdraw's steps; the first two are the request and the review, the rest claimable rows. */
class WithdrawDetail {
    var list: List<ItemDetail>? = null
}

/** One row of the withdraw progress screen, built from an ItemDetail. */
class WithdrawProgress {
    var title: String? = null
    var coin: String = ""
    var tip: String? = null
    var btnStatus: Int? = null
    var itemStatus: Int? = null
    var token: String? = null
    var id: String? = null
    var hours: Int? = null
    var canClick: Boolean = false
}

/** What the record list hands to the withdraw progress screen. */
class WithdrawStatus : Serializable {
    var itemId: String? = null
    var tip1: String = ""
    var tip2: String = ""
    var amount: String? = null
    var status: String? = null
    var message: String? = null

    /** "Status: <status>", the plain form used when no colour applies. */
    fun realStatus(context: Context): CharSequence? = context.getString(R.string.status) + ": " + status
}

/** The tip of a withdraw ad, in Indonesian and in the default language. */
class AdInfoTip {
    @SerializedName("in_data")
    var inData: AdInfoTipData? = null

    @SerializedName("default_data")
    var defaultData: AdInfoTipData? = null
}

class AdInfoTipData {
    var text: String? = null
}
