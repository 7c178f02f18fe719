package com.task.money.ui.adapter

import com.luckycoco.earncash.gift.R
import lib.basic.ui.adapter.BaseBindingAdapter

/** The diamond rule lines of the remote config, one row each. */
class DiamondRulesAdapter : BaseBindingAdapter<String>() {

    override fun itemLayout(viewType: Int): Int = R.layout.item_diamond_rule
}
