package com.task.money.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.ui.activity.OngoingActivity
import lib.basic.ui.adapter.BaseBindingAdapter

/**
 * Offers of the list [type] ("recommend") shown on the screen [mIntentType] ("ongoing"); a tap
 * goes to the ongoing screen's offer click.
 */
class OfferListAdapter(val context: Context, val type: String, val mIntentType: String) :
    BaseBindingAdapter<HomeTaskOfferBean>(context as? LifecycleOwner) {

    override fun itemLayout(viewType: Int): Int = R.layout.item_offer_list

    override fun bindItem(i: Int, entity: HomeTaskOfferBean, binding: ViewDataBinding) {
        binding.root.setOnClickListener { (context as? OngoingActivity)?.onOfferClicked(i, entity, null) }
    }
}
