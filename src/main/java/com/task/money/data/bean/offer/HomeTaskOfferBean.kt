/*
 * Home task list offer, read by Gson from snake_case keys into tracker lists, creative, offer and
 * reward; itemType matches its own name.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class HomeTaskOfferBean(
    @SerializedName("click_trackers") val clickTrackers: List<String>? = null,
    val creative: Creative? = Creative(),
    @SerializedName("impr_trackers") val imprTrackers: List<String>? = null,
    val offer: Offer? = Offer(),
    @SerializedName("total_reward") var totalReward: String = "",
    var itemType: Int = 0
)
