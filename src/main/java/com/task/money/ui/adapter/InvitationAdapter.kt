/*
 * A binding-only adapter: each invited friend is bound into item_inviation, with no click handling
 * or extra binding code.
 */
package com.task.money.ui.adapter

import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.InvitationBean
import lib.basic.ui.adapter.BaseBindingAdapter

/** The friends the user invited. */
class InvitationAdapter : BaseBindingAdapter<InvitationBean>() {

    override fun itemLayout(viewType: Int): Int = R.layout.item_inviation
}
