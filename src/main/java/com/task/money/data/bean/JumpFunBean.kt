package com.task.money.data.bean

import com.task.money.data.bean.offer.GoalContent

/**
 * What OfferJumpHelper.openFunOffer needs to open a platform offer.
 */
class JumpFunBean {
    var title: String? = null
    var url: String? = null
    var canGet: Int = 0
    var id: String? = null
    var type: String? = null
    var placement: String = ""
    var coinTimerDurationSec: Int = 0
    var referTasks: MutableList<ReferTask> = mutableListOf()
}

/**
 * An offer and its goals, as handed to a fun offer.
 */
class ReferTask(val offerId: String, val goalContent: List<GoalContent>)
