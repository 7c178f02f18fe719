/*
 * Gson-mapped withdrawal option that also acts as a banner entry of item type 2. Its getters
 * derive display flags and limit checks from the raw string amounts and nullable counts.
 */
package com.task.money.data.bean.withdraw

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.IBannerData
import com.task.money.utils.AmountFormatter

class PanicBean : IBannerData {
    var diamond: String = ""

    @SerializedName("count_down")
    var countDown: Int? = 0

    var quota: Int? = 0

    @SerializedName("next_round_start_time")
    var nextTime: Long? = 0L

    @SerializedName("ref_id")
    var refId: String = ""

    @SerializedName("remain_count")
    var remainCount: Int? = 0

    @SerializedName("limit_count")
    var limitCount: Int? = 0

    @SerializedName("limit_type")
    var limitType: String = ""

    @SerializedName("had_count")
    var hadCount: Int? = 0

    var coin: String = ""

    var amount: String = ""

    var isSelected: Boolean = false

    fun getRealAmount(): String {
        return AmountFormatter.toRealAmount(amount)
    }

    /**
     * True only for a non-empty value other than the literal "0", so "0.0" still counts as having
     * coins.
     */
    val hasCoin: Boolean
        get() = !TextUtils.isEmpty(coin) && coin != "0"

    val hasDiamond: Boolean
        get() = !TextUtils.isEmpty(diamond) && diamond != "0"


    /**
     * An empty refId is treated as no data.
     */
    fun isNullData() = refId == ""

    /**
     * Both counts must be non-null; for example, limit 3 with 3 already had gives true.
     */
    fun isLimited() = limitCount!! <= hadCount!!

    override fun getItemType(): Int = 2
}
