/*
 * Shows an invitation screen whose list comes from InvitationViewModel through data binding. The
 * layout receives the view model and this activity, so it can reach the adapter, listBinding and
 * backButton. initData starts the view model's load. Each load request raised by the list's
 * SwipeLayout is sent to getItemBinding, and the result is bound back to that layout with this
 * activity as the owner.
 */
package com.task.money.ui.activity

import com.luckycoco.earncash.gift.R
import com.task.money.report.ReportTracker
import com.task.money.ui.adapter.InvitationAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.InvitationViewModel
import lib.basic.databinding.onbind.BindingCommand
import lib.basic.databinding.onbind.ClickCommand
import lib.basic.databinding.onbind.LoadCommand
import lib.basic.ext.bindTo
import lib.basic.ext.resultOf
import lib.basic.ext.subscribe
import lib.basic.ui.arch.DataBindingConfig
import lib.basic.ui.view.list.delegate.ListDelegate
import lib.basic.ui.view.list.swipe.SwipeLayout

class InvitationActivity : BaseActivity() {

    val adapter: InvitationAdapter by lazy { InvitationAdapter() }

    private val viewModel: InvitationViewModel by lazy { obtainViewModel(InvitationViewModel::class.java) }

    /**
     * For every load request the SwipeLayout raises, the view model builds the results for that
     * request and bindTo attaches them to the same layout.
     */
    val listBinding: LoadCommand = BindingCommand.Load.create { layout: SwipeLayout<*>, request: ListDelegate.LoadRequest ->
        viewModel.getItemBinding(request).bindTo(this@InvitationActivity, layout, true)
    }

    val backButton: ClickCommand = BindingCommand.create {
        finish()
    }

    override fun isSwipeBackEnabled(): Boolean = true

    /**
     * Layout variable 6 receives the view model and variable 5 receives this activity.
     */
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_invitation, 6, viewModel)
        .addBindingParam(5, this)

    override fun initData() {
        viewModel.loadData().resultOf(this).subscribe()
    }

    override fun reportEntryType() {
        // Records where the screen was opened from, using the "type" extra; with no extras or no
        // such key, null is passed.
        ReportTracker.setEntryType(intent.extras?.getString("type"))
    }
}
