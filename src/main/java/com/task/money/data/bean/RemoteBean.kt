package com.task.money.data.bean

import com.google.gson.annotations.SerializedName
import com.task.money.utils.AppPrefs

/**
 * The remote config. detail_switch 1 turns on the new offer detail dialog; home_item is the JSON
 * of a RemoteHomeItemBean injected into the home list.
 */
class RemoteBean {
    var diamond_rules: DiamondRules? = null

    @SerializedName("detail_switch")
    var detailSwitch: Int = 0

    @SerializedName("home_item")
    var homeItem: String? = null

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
