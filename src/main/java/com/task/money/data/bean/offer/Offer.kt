/*
 * Gson models of the offer payload. Offer carries one task's identity, rewards, display flags and
 * its ordered GoalContent steps. It also picks the current step, so the UI reads a button and
 * title without walking the goals itself. GoalContent holds each step's reward, retention and
 * detail settings; Creative, HomeTaskOffer and PendingRewardBean are smaller payload shapes. Every
 * class has only defaulted properties, so Kotlin gives it a no-arg constructor and Gson keeps the
 * defaults for keys the JSON leaves out.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * An offer and its goals. A goal's status is "1" done, "0" the current step, anything else not
 * reached yet.
 */
class Offer {
    /**
     * Defaults to "" rather than null, so code keyed on the offer id still gets a String when
     * offer_id is missing.
     */
    @SerializedName("offer_id")
    var offerId: String = ""
    var uuid: String = ""
    var status: String = ""
    var category: String? = null
    var action: String? = null
    var url: String? = null
    var bundle: String? = null
    var coins: String? = null
    var diamonds: String? = null

    @SerializedName("incent_goal")
    var incentGoal: String? = null

    @SerializedName("incent_title")
    var incentTitle: String? = null

    @SerializedName("incent_button")
    var incentButton: String? = null

    @SerializedName("incent_tag")
    var incentTag: String? = null

    @SerializedName("from_cha")
    var fromCha: String? = null

    /**
     * The JSON mapping rests on the task_type annotation, not on this property name, so renaming
     * the property leaves parsing unchanged.
     */
    @SerializedName("task_type")
    var taskTyep: String? = null

    @SerializedName("jump_type")
    var jumpType: Int = 0

    @SerializedName("click_type")
    var clickType: Int = 0

    /**
     * Nullable, so an absent skip_detail stays distinguishable from false.
     */
    @SerializedName("skip_detail")
    var skipDetail: Boolean? = null

    @SerializedName("enterance_id")
    var enteranceId: String? = null

    @SerializedName("enterance_type")
    var enteranceType: String? = null

    @SerializedName("reco_pos")
    var recoPos: Int? = null

    @SerializedName("reco_reason")
    var recoReason: String? = null

    @SerializedName("consume_percent")
    var consumePercent: Int? = null

    @SerializedName("activity_coins")
    var activityCoins: String = ""

    @SerializedName("activity_remain_sec")
    var activityRemainSec: Long = 0

    @SerializedName("activity_type")
    var activityType: String? = null

    @SerializedName("mul_times")
    var mulTimes: String? = null

    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("is_fake_one_task")
    var isFakeOneTask: Boolean? = null

    @SerializedName("is_real_one_task")
    var isRealOneTask: Boolean? = null

    /**
     * Order matters because currentGoal scans from the front; an empty list makes both helpers
     * below fall back.
     */
    @SerializedName("goal_content")
    var goalContent: List<GoalContent> = emptyList()

    /** The current step: the first goal at "0", else the first goal. */
    private fun currentGoal() = goalContent.firstOrNull { it.status == "0" } ?: goalContent.firstOrNull()

    /**
     * Has no fallback to incentButton: it is null when goalContent is empty or the chosen goal has
     * no btn_name.
     */
    fun curTaskBtnName(): String? = currentGoal()?.btnName

    /**
     * With goals titled "A" (status "1") and "B" (status "0") it returns "B". With no goal at "0"
     * it takes the first goal's title. If that title is null, or the list is empty, it takes
     * incentTitle, then "". A null title on the chosen goal never moves on to the next goal.
     */
    fun currentTaskTitle(): String = currentGoal()?.title ?: incentTitle ?: ""
}

/**
 * One goal (step) of an offer. value is the reward URL; reward is the step's coins.
 */
class GoalContent {
    /**
     * Matched as text against "0" by Offer.currentGoal; any other value, empty included, is not
     * the current step.
     */
    var status: String = ""
    var goal: String? = null
    var title: String? = null
    var value: String? = null
    var reward: String? = null

    @SerializedName("btn_name")
    var btnName: String? = null

    /**
     * Nullable, so a missing retention_duration differs from 0.
     */
    @SerializedName("retention_duration")
    var retentionDuration: Int? = null

    @SerializedName("retention_min_time")
    var retentionMinTime: Long = 0

    @SerializedName("goal_detail")
    var goalDetail: GoalDetail? = null

    class GoalDetail {
        @SerializedName("show_detail")
        var showDetail: Int = 0
    }
}

/** An offer's icon. */
class Creative {
    @SerializedName("icon_url")
    var iconUrl: String? = null
}

/** A page of home offers; totalReward is the text shown above page 1. */
class HomeTaskOffer {
    /**
     * Declared val with an empty default; Gson fills it by reflection, and an absent offer_list
     * leaves an empty page rather than null.
     */
    @SerializedName("offer_list")
    val offerList: List<HomeTaskOfferBean> = emptyList()

    @SerializedName("total_reward")
    val totalReward: String = ""
}

/** A reward waiting for review. */
class PendingRewardBean {
    @SerializedName("offer_id")
    var offerId: String = ""
    var title: String = ""
    var coin: String = ""
}
