package com.task.money.constants

/** Distribution channels; each has its own partner page. */
enum class ChannelEntity { BERRY, ONION, COCO, CHERRY }

typealias AppChannelType = ChannelEntity

/**
 * The channel this build was made for.
 */
object AppChannel {

    var channel = ChannelEntity.COCO

    fun getType(): ChannelEntity = channel

    fun current(): AppChannelType = channel
}
