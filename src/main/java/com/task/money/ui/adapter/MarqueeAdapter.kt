package com.task.money.ui.adapter

import com.luckycoco.earncash.gift.R
import lib.basic.ui.adapter.BaseBindingAdapter

/** The lines of the home marquee. */
class MarqueeAdapter : BaseBindingAdapter<String>() {

    override fun itemLayout(viewType: Int): Int = R.layout.item_rank
}
