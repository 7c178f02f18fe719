package com.task.money.data.bean

/**
 * A row of a banner-style list; the type picks the row layout.
 */
interface IBannerData {
    fun getItemType(): Int
}
