package com.task.money.data.bean

import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.utils.AppPrefs

/**
 * The remote config. detail_switch 1 turns on the new offer detail dialog; home_item is the JSON
 * of a RemoteHomeItemBean injected into the home list; coin_rate is the coin boost in percent;
 * version is the latest app version, and pending_task / fallback_task the task put first on the
 * home list when the app must be updated / otherwise.
 */
class RemoteBean {
    var diamond_rules: DiamondRules? = null

    @SerializedName("detail_switch")
    var detailSwitch: Int = 0

    @SerializedName("home_item")
    var homeItem: String? = null

    @SerializedName("coin_rate")
    var coinRate: Int = 100

    var version: String? = null

    @SerializedName("pending_task")
    var pendingTask: HomeTaskOfferBean? = null

    @SerializedName("fallback_task")
    var fallbackTask: HomeTaskOfferBean? = null

    class DiamondRules {
        var rules: Rules? = null
    }

    /**
     * data maps a language code to its rule lines, with "default" for any other language.
     */
    class Rules {
        var data: Map<String, List<String>>? = null
    }
}

/**
 * The rule lines for the current language, else the "default" ones.
 */
fun Map<String, List<String>>.getContent(): List<String>? = this[AppPrefs.language() ?: ""] ?: this["default"]
