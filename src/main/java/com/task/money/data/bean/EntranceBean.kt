package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The home entrance: where it sits in the list (3 = after the last offer) and the fun-offer
 * timer settings handed to JumpFunBean.
 */
class EntranceBean {
    @SerializedName("entrance_pos")
    var entrancePos: Int = 0

    @SerializedName("can_get")
    var canGet: Int = 0

    @SerializedName("coin_timer_duration_sec")
    var coinTimerDurationSec: Int = 0
}
