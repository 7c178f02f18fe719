/*
 * User account data filled by Gson, which maps the annotated snake_case keys onto these fields.
 * Integer flags are read through isBind and isForbit. Display getters pass the raw coin and amount
 * strings through shared formatters. The locale follows the language saved in app preferences.
 */
package com.task.money.data.bean.user

import com.google.gson.annotations.SerializedName
import com.task.money.utils.AppPrefs
import com.task.money.utils.CoinFormatter
import com.task.money.utils.LocaleResolver
import com.task.money.utils.formatAmount

import java.util.Locale

class UserData {
    @SerializedName("is_bind_card")
    var _isBind = 0

    @SerializedName("is_forbit")
    var _isforbit = 0
    @SerializedName("bind_gp_openid")
    var bindGpOpenid = 0
    @SerializedName("is_normal_user")
    var isNormalUser = 0
    @SerializedName("debug_model")
    var debugModel = 0
    @SerializedName("has_tab")
    var hadTab: HadTab = HadTab()
    var coin: String = ""
    var diamond: String = ""
    @SerializedName("card_id")
    var cardId: String = ""
    @SerializedName("arrive_amount")
    var arriveAmount: Int = 0
    /** arriveAmount formatted, read afresh each time, so it follows what Gson assigns. */
    val realArriveAmount get() = arriveAmount.toString().formatAmount()
    var nickname = ""
    var token: String = ""
    var uid: String = ""
    var amount: String = ""
    var cou: String = ""
    @SerializedName("card_type")
    var cardType: String = ""
    @SerializedName("user_group")
    var userGroup: String = ""
    @SerializedName("plat_bind_gp_coin")
    var platBindGpCoin: String = ""
    @SerializedName("ctime")
    var ctime: String = ""
    @SerializedName("endtime_newuser")
    var newUserEndTime = ""
    @SerializedName("newuser_diamond")
    var newUserDiamond = ""


    // 去掉数字中的小数部分
    private fun cleanAmount(str: String): String {
        // Keeps the text before the first dot, so "12.50" becomes "12"; text with no dot comes
        // back unchanged.
        var amount = str
        if (amount.contains(".")) {
            val index = amount.indexOf(".")
            amount = amount.substring(0, index)
        }
        return amount
    }

    // 修改金额显示为xx.00
    private fun dealAmount(): String {
        // Appends ".00" only when amount is all digits: "12" gives "12.00", while "12.5" fails the
        // check and comes back as is.
        if (amount.isNumber()) {
            return amount + ".00"
        }
        return amount
    }

    // 判断是否为整数
    private fun String.isNumber(): Boolean {
        // Stops with false at the first non-digit; an empty string passes, and Character.isDigit
        // also accepts non-ASCII digits.
        for (i in 0 until this.length) {
            val c = this[i]
            if (!Character.isDigit(c)) {
                return false
            }
        }
        return true
    }

    class HadTab {
        // 是否显示抢购
        @SerializedName("panic_buying")
        var panicBuying: Int = 1

        // 是否显示提现
        @SerializedName("withdraw_cash")
        var withdrawCash: Int = 1

        // 是否显示话费
        @SerializedName("withdraw_phone")
        var withdrawPhone: Int = 1
    }

    /**
     * Only the value 1 reads as true; the default 0 and every other value read as false.
     */
    fun isBind(): Boolean {
        return _isBind == 1
    }

    fun isForbit(): Boolean {
        return _isforbit == 1
    }

    fun getInCoin(): String {
        return CoinFormatter.format(coin)
    }

    /**
     * An empty amount returns an empty string without formatting; getWithdrawAmount follows the
     * same rule.
     */
    fun getRealAmount(): String {
        return if (amount != "") amount.formatAmount() else ""
    }

    fun getWithdrawAmount(): String {
        return if (amount != "") amount.formatAmount() else ""
    }

    fun getGoldUnit(): String {
        return "Rp"
    }

    /**
     * Resolved on every call, so a newly saved language shows up on the next read.
     */
    fun getLocale(): Locale {
        return LocaleResolver.toLocale(AppPrefs.getLanguage())
    }
}
