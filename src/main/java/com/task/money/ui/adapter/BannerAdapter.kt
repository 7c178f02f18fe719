package com.task.money.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.BannerData

/**
 * Pages of the home banner pager, one BannerItemBinding (layout_new_banner) each: a single
 * banner, or a pair when the banner has inner banners. Taps go to [onClick] as
 * (banner, isSub, index), the shape of BannerJumpHandler.
 */
class BannerAdapter(
    private val onClick: (BannerData, Boolean, Int) -> Unit
) : RecyclerView.Adapter<BannerAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<BannerData> = emptyList()
        private set

    fun setItems(list: List<BannerData>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_new_banner, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(4, items[position])
        holder.binding.setVariable(1, this)
        holder.binding.executePendingBindings()
    }

    /** An inner banner of a pair was tapped ([index] 0 = left, 1 = right). */
    fun onInnerBannerClick(banner: BannerData?, isSub: Boolean, index: Int) {
        banner?.let { onClick(it, isSub, index) }
    }

    /** A single banner was tapped. */
    fun onBannerClick(banner: BannerData?) {
        banner?.let { onClick(it, false, 0) }
    }
}
