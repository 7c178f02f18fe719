/*
 * Binds each game row from item_gamelist and sets one click listener per bound row, pointing back
 * at the owning activity.
 */
package com.task.money.ui.adapter

import androidx.databinding.ViewDataBinding
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.GameListBean
import com.task.money.ui.activity.GameListActivity
import lib.basic.ui.adapter.BaseBindingAdapter

/** The games of [activity]'s list; a tap goes to its onItemClick. */
class GameListAdapter(private val activity: GameListActivity) : BaseBindingAdapter<GameListBean.Game>(activity) {

    override fun itemLayout(viewType: Int): Int = R.layout.item_gamelist

    override fun bindItem(i: Int, entity: GameListBean.Game, binding: ViewDataBinding) {
        // Passes only the position i, so onItemClick has to resolve the game from its own list by
        // index.
        binding.root.setOnClickListener { activity.onItemClick(i) }
    }
}
