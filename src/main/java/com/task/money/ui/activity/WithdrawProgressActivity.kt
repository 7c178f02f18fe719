/*
 * Shows the progress of one withdrawal, passed in through the intent extra "progress_data".
 * initData copies that status into the view model and the header views, asks the view model to
 * load the detail for its item id, then subscribes to the detail stream. Each detail that arrives
 * restyles the result views according to the status text and becomes a list of progress rows,
 * published through progressList for the adapter. On closing, the activity returns RESULT_OK with
 * a "should_refresh" flag read from the adapter.
 */
package com.task.money.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.withdraw.WithdrawDetail
import com.task.money.data.bean.withdraw.WithdrawProgress
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.ActivityWithdrawDetailBinding
import com.task.money.ui.adapter.WithdrawProgressAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.WithdrawViewModel
import com.task.money.utils.DimenUtils
import com.task.money.utils.SpanUtils
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindings
import lib.basic.ext.bindLifecycle
import lib.basic.ext.execute
import lib.basic.ui.arch.DataBindingConfig
import java.util.ArrayList

class WithdrawProgressActivity
    :
    BaseActivity() {

    // Created on first access; the cast throws if obtainViewModel returns a different type.
    private val viewModel: WithdrawViewModel by lazy {
        obtainViewModel(WithdrawViewModel::class.java) as WithdrawViewModel
    }

    private val binding: ActivityWithdrawDetailBinding by lazy {
        getDataBinding() as ActivityWithdrawDetailBinding
    }

    // Set only in bindWithdrawStatus. If the extra is absent it stays null, no status branch in
    // observeDetail matches, and detail emissions change nothing.
    private var withdrawStatus: WithdrawStatus? = null

    // Public and lazily built over the view model's adapter source; finish reads it, so closing
    // the screen creates it if nothing else has.
    val adapter: WithdrawProgressAdapter by lazy {
        WithdrawProgressAdapter(viewModel.adapterSource(), this)
    }


    // Registers the view model and this activity as layout binding parameters under the given
    // variable ids.
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_withdraw_detail, 6, viewModel
        ).addBindingParam(5, this)
    }

    // Order matters: bindWithdrawStatus must run first because loadDetail needs the item id and
    // the observer compares the stored status.
    override fun initData() {
        bindWithdrawStatus()
        viewModel.loadDetail(withdrawStatus?.itemId).bindLifecycle(this).execute()
        observeDetail()
    }


    private fun observeDetail() {
        // The status is compared with localized strings. Failed gives every row itemStatus 0,
        // success gives 1 and processing gives 2. Any other status leaves the views unchanged and
        // publishes no rows.
        viewModel.withdrawDetail().subscribe(this) { detail ->
            if (withdrawStatus?.status == getString(R.string.failed)) {
                // The entry at index 2 is the first one turned into a progress row; a status of -1
                // there selects the failure styling instead of hiding the message. A list without
                // it counts as reached.
                if (detail.list?.getOrNull(2)?.status == -1) {
                    binding.resultLine.setBackgroundColor(DimenUtils.getColorRes(R.color.confirm_tip))
                    binding.ivResult.setImageResource(R.mipmap.mode_fail)
                    binding.tvMessage.setTextColor(DimenUtils.getColorRes(R.color.confirm_tip))
                    binding.tvResultLabel.setTextColor(DimenUtils.getColorRes(R.color.line_color))
                    tintLightningIcons()
                } else {
                    binding.tvMessage.setVisibility(View.GONE)
                    resetStatusViews()
                }
                buildProgressList(detail, 0)
            } else if (withdrawStatus?.status == getString(R.string.processing)) {
                binding.tvMessage.setVisibility(View.GONE)
                // In the processing case the message is always hidden; the status views are reset
                // only when the entry at index 2 is not -1.
                if (detail.list?.getOrNull(2)?.status != -1) {
                    resetStatusViews()
                }
                buildProgressList(detail, 2)
            } else if (withdrawStatus?.status == getString(R.string.success)) {
                if (detail.list?.getOrNull(2)?.status == -1) {
                    binding.resultLine.setBackgroundColor(DimenUtils.getColorRes(R.color.success))
                    binding.ivResult.setImageResource(R.mipmap.mode_success)
                    binding.tvMessage.setTextColor(DimenUtils.getColorRes(R.color.success))
                    binding.tvResultLabel.setTextColor(DimenUtils.getColorRes(R.color.line_color))
                    tintLightningIcons()
                } else {
                    binding.tvMessage.setVisibility(View.GONE)
                    resetStatusViews()
                }
                buildProgressList(detail, 1)
            }
        }
    }

    // With five entries, indexes 2, 3 and 4 become three rows. Two or fewer entries publish an
    // empty list, and a null list publishes nothing, so earlier rows stay. Tip and id come from
    // the withdraw status, not from the entry.
    private fun buildProgressList(withdrawDetail: WithdrawDetail, itemStatus: Int) {
        val items = withdrawDetail.list
        if (items != null) {
            val list = ArrayList<WithdrawProgress>()
            // Only the entries after the first two become progress rows
            items.forEachIndexed { index, detail ->
                if (index > 1) {
                    val bean = WithdrawProgress()
                    bean.title = detail.title
                    bean.coin = "${detail.coin}"
                    bean.tip = withdrawStatus?.message
                    bean.btnStatus = detail.status
                    bean.itemStatus = itemStatus
                    bean.token = detail.takeToken
                    bean.id = withdrawStatus?.itemId
                    bean.hours = detail.timeHourDuration
                    list.add(bean)
                }
            }
            // Replaces the whole row list on each emission rather than appending.
            viewModel.progressList().value = list
        }
    }

    // Used only in the -1 cases for failed and success; it swaps the lightning icon and colors
    // both lightning texts with line_color.
    private fun tintLightningIcons() {
        binding.tvLightning.setCompoundDrawablesRelativeWithIntrinsicBounds(
            DimenUtils.getDrawable(R.mipmap.ic_lightning_16_2, this),
            null, null, null
        )
        binding.tvLightning.setTextColor(DimenUtils.getColor(R.color.line_color, this))
        binding.tvLightningTip.setTextColor(DimenUtils.getColor(R.color.line_color, this))
    }

    // Hides the result icon and returns the progress line and icon to their detail styling.
    private fun resetStatusViews() {
        binding.ivResult.setVisibility(View.GONE)
        binding.progressLine.setBackgroundColor(DimenUtils.getColor(R.color.detail_line, this))
        binding.ivProgressIcon.setImageResource(R.mipmap.mode_a)
    }

    private fun bindWithdrawStatus() {
        // Stored in the view model before the local copy. A missing extra yields null, and an
        // extra of another type throws at the cast.
        viewModel.statusData().value = intent.getSerializableExtra("progress_data") as WithdrawStatus?
        withdrawStatus = viewModel.statusData().value
        binding.tvMessage.text = withdrawStatus?.message
        if (withdrawStatus?.status == getString(R.string.failed)) {
            binding.tvStatus.text = SpanUtils.buildColoredText(
                AppGlobals.context().getString(R.string.status) + ": ",
                withdrawStatus?.status, R.color.confirm_tip
            )
        } else if (withdrawStatus?.status == getString(R.string.success)) {
            binding.tvStatus.text = SpanUtils.buildColoredText(
                AppGlobals.context().getString(R.string.status) + ": ",
                withdrawStatus?.status, R.color.success
            )
        } else {
            // Any status other than failed or success, such as processing, shows realStatus text
            // instead of a colored span.
            binding.tvStatus.text = withdrawStatus?.realStatus(this)
        }
    }

    val backAction: ClickBinding = ClickBindings.of {
        finish()
    }

    // Both backAction and any other finish call end here. The result is always RESULT_OK, and the
    // refresh flag comes from adapter.isReceived.
    override fun finish() {
        val intent = Intent()
        intent.putExtra("should_refresh", adapter.isReceived())
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }
}
