package com.task.money.ui.adapter

import com.luckycoco.earncash.gift.R
import lib.basic.ui.adapter.BaseBindingAdapter

/** The texts of the home switcher (SwitcherItem.texts). */
class SwitcherAdapter : BaseBindingAdapter<String>() {

    override fun itemLayout(viewType: Int): Int = R.layout.item_online
}
