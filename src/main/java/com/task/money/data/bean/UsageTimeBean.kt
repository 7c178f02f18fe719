package com.task.money.data.bean

/**
 * An app's foreground time (ms) and whether it reached the goal's retention duration.
 */
class UsageTimeBean(val completeTask: Boolean?, val usageTime: Long)
