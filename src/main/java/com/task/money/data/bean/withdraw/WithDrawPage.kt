/*
 * Gson model of the withdrawal page, made up of rules text, amount and phone option lists,
 * carriers and extra review tips. Each ListItem option holds conditions, which isCompleteAll
 * checks together, and counts, which isCanSubmit compares against its limit. Each Condition
 * reports its own progress.
 */
package com.task.money.data.bean.withdraw

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.utils.AmountFormatter

class WithDrawPage {
    var rules: String? = ""

    @SerializedName("amount_list")
    var amountList: List<ListItem>? = null

    @SerializedName("carriers")
    var carriers: List<Carrier>? = null

    @SerializedName("card_type")
    var cardType: String? = ""

    @SerializedName("phone_list")
    var phoneList: List<ListItem>? = null

    @SerializedName("withdraw_ext_rule")
    var extRule: ExtRule? = null

    class ListItem {
        var isSelect = false

        @SerializedName("carrier2product")
        var carrierToProduct: HashMap<String, String>? = null

        @SerializedName("ref_id")
        var refId: String? = ""

        var coin: String? = ""

        var diamond: String? = ""

        var amount: Int? = 0

        @SerializedName("curr_count")
        var currCount: Int? = 0

        @SerializedName("limit_count")
        var limitCount: Int? = 0

        @SerializedName("in_withdrawing")
        var inWithdrawing: Int? = null

        @SerializedName("offer_list")
        var offerList: List<HomeTaskOfferBean>? = null

        @SerializedName("window_img")
        var windowImg: String? = ""

        @SerializedName("ad_info")
        var adInfo: WithdrawAdInfo? = null

        var conditions: List<Condition>? = ArrayList()

        /**
         * Formats the integer amount through its string form, so a null amount reaches the
         * formatter as the text "null".
         */
        val amountUnit: String
            get() = AmountFormatter.toRealAmount(amount.toString())

        val hasCoin: Boolean
            get() = !TextUtils.isEmpty(coin) && coin != "0"

        val hasDiamond: Boolean
            get() = !TextUtils.isEmpty(diamond) && diamond != "0"

        /**
         * Null conditions count as complete, and all() on an empty list is also true, so an option
         * without conditions passes.
         */
        fun isCompleteAll(): Boolean {
            if (conditions == null) return true

            return conditions!!.all {
                it.isComplete()
            }
        }

        // A limit of 0 means there is no submit limit
        fun isCanSubmit() =
            (currCount ?: 0) < (limitCount ?: 0) || limitCount == 0

        /**
         * Treats null and empty the same way, as having no conditions.
         */
        fun isNullCondition() = conditions == null || conditions!!.isEmpty()


        /**
         * Has no SerializedName, so Gson reads it only from a key named gpTip; otherwise it stays
         * false.
         */
        var gpTip = false
    }

    class Condition {
        /**
         * Private, so callers see the rule text only through getTitle.
         */
        private var rule: String? = ""

        var type: Int? = 0

        var url: String? = ""

        @SerializedName("curr_progress")
        var currProgress: Int? = 0

        @SerializedName("total_progress")
        var totalProgress: Int? = 0

        /**
         * For example, rule "Invite" with progress 2 of 5 gives "Invite [2/5]".
         */
        fun getTitle(): String {
            return "$rule [$currProgress/$totalProgress]"
        }

        fun isComplete(): Boolean {
            // Both progress values must be non-null; progress past the total, such as 6 of 5,
            // still counts as complete.
            return currProgress!! >= totalProgress!!
        }
    }

    class Carrier {
        @SerializedName("carrier_id")
        var carrierId: String? = ""

        @SerializedName("carrier_name")
        var carrierName: String? = ""

        @SerializedName("icon_url")
        var iconUrl: String? = ""
    }

    /**
     * 审核规则
     */
    class ExtRule{
        /**
         * 快速审核
         */
        @SerializedName("quick_rule")
        var quickRule: String? = ""

        @SerializedName("withdraw_tip_1")
        var tip1: String? = ""

        @SerializedName("withdraw_tip_2")
        var tip2: String? = ""

        @SerializedName("withdraw_tip_3")
        var tip3: String? = ""
    }
}
