/*
 * Gson-mapped record of one withdrawal history entry, where getRealAmount passes the raw amount
 * string to AmountFormatter.toRealAmount.
 */
package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName
import com.task.money.utils.AmountFormatter

class HistoryData {
    var id: String = ""

    var amount: String = ""

    var coin: String = ""

    var ctime: String = ""

    var status: String = ""

    var uid: String = ""

    var msg: String = ""

    /**
     * Nullable with a null default, so it stays null when the JSON omits has_detail instead of
     * reading as 0.
     */
    @SerializedName("has_detail")
    var hasDetail: Int? = null

    @SerializedName("amount_ext")
    var amountExt: String = ""

    @SerializedName("item_id")
    var itemId: String = ""

    fun getRealAmount(): String {
        return AmountFormatter.toRealAmount(amount)
    }
}
