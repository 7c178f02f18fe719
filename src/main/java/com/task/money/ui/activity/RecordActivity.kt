/*
 * Shows the user's withdrawal records as a paged list that the view model loads and the layout
 * drives through refreshListener. Tapping a record that has details turns it into a WithdrawStatus
 * and opens WithdrawProgressActivity for a result. The two tips from the launching intent are kept
 * in tip1Data and tip2Data. They are shown only once records exist, and they are copied into the
 * progress data. A should_refresh flag returned by the progress screen is kept and handed back to
 * this screen's caller on finish.
 */
package com.task.money.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.constants.AppConstants
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.ActivityRecordBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.adapter.RecordAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.RecordViewModel
import lib.basic.databinding.onbind.ClickCommand
import lib.basic.databinding.onbind.Commands
import lib.basic.databinding.onbind.ItemClickCommand
import lib.basic.databinding.onbind.LoadCommand
import lib.basic.ext.attachTo
import lib.basic.ext.bindSwipe
import lib.basic.ext.execute
import lib.basic.ext.live.StateLiveData
import lib.basic.ui.arch.DataBindingConfig

class RecordActivity : BaseActivity() {
    private val viewModel: RecordViewModel by lazy { obtainViewModel(RecordViewModel::class.java) }
    val binding: ActivityRecordBinding by lazy { getDataBinding() as ActivityRecordBinding }
    /**
     * False by default, and set only by onActivityResult, so the caller sees true only after a
     * detail screen returned RESULT_OK with should_refresh true.
     */
    private var shouldRefresh = false

    val tip1Data = StateLiveData<String>()
    val tip2Data = StateLiveData<String>()
    val historyAdapter: RecordAdapter by lazy { RecordAdapter() }

    val onBackClickListener: ClickCommand = Commands.click { finish() }

    /**
     * Each load type is passed to viewModel.loadPage, and bindSwipe ties the resulting request to
     * the given list with this activity as owner.
     */
    val refreshListener: LoadCommand = Commands.Load.of { list, loadType ->
        viewModel.loadPage(loadType).bindSwipe(this, list, true)
    }

    val itemClickListener: ItemClickCommand = Commands.ItemClick.of { _, position ->
        val item = historyAdapter.getItem(position)
        // Only items whose hasDetail equals 1 open the progress screen; a null item or any other
        // value does nothing and reports nothing.
        if (item?.hasDetail == 1) {
            ReportTracker.reportRecordDetailClick()
            showWithdrawProgress(historyAdapter.getItem(position))
        }
    }

    private fun showWithdrawProgress(data: HistoryData?) {
        val progressData = WithdrawStatus().apply {
            itemId = data?.itemId
            // A tip that was never set becomes an empty string rather than null.
            tip1 = tip1Data.value ?: ""
            tip2 = tip2Data.value ?: ""
            amount = data?.getRealAmount()
            // Statuses are compared with localized resource strings, so matching follows the
            // current language. An exact success or processing text keeps the status. A status
            // that starts with the failed text, such as that text plus a reason, becomes the bare
            // failed text, and the full original status goes into the message. Any other status,
            // or null data, leaves status and message unset.
            when {
                data?.status == getString(R.string.success) -> {
                    status = data.status
                    message = getString(R.string.withdraw_success)
                }
                data?.status == getString(R.string.processing) -> {
                    status = data.status
                    message = getString(R.string.call_service) + " " + AppConstants.serviceContact()
                }
                data?.status?.startsWith(getString(R.string.failed)) == true -> {
                    status = getString(R.string.failed)
                    message = getString(R.string.withdraw) + " " + data.status
                }
            }
        }
        val intent = Intent(this, WithdrawProgressActivity::class.java).apply {
            putExtra("progress_data", progressData)
        }
        // Request code 10000 must match the check in onActivityResult, or the returned refresh
        // flag is ignored.
        startActivityForResult(intent, 10000)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // This activity is also bound as a layout variable, so its public commands, adapter and
        // tip data can be referenced from the layout.
        return DataBindingConfig(R.layout.activity_record, 6, viewModel)
            .addBindingParam(5, this)
    }

    override fun initData() {
        tip1Data.value = intent.getStringExtra("tip1")
        // Tip1 may stay null while tip2 falls back to empty, but both are tested with
        // TextUtils.isEmpty, so null and empty both keep a tip hidden.
        tip2Data.value = intent.getStringExtra("tip2") ?: ""
        viewModel.loadRecords().attachTo(this).execute()
        // Tips are only shown once there is at least one record
        viewModel.records().observeValue(this) {
            // Tips are only ever made visible here, so once shown they stay visible even if a
            // later list is empty.
            if (it.isNotEmpty()) {
                if (!TextUtils.isEmpty(tip1Data.value)) {
                    binding.tvTip1.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(tip2Data.value)) {
                    binding.tvTip2.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListener() {
        ReportTracker.reportRecordPageShow()
    }

    override fun finish() {
        val resultIntent = Intent().apply {
            putExtra("should_refresh", shouldRefresh)
        }
        // The result is always RESULT_OK, so the caller must read should_refresh to know whether
        // anything changed.
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            // Each OK result overwrites the flag, so a later OK result without the extra resets it
            // to false; non-OK results leave it unchanged.
            shouldRefresh = data?.getBooleanExtra("should_refresh", false) ?: false
        }
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }
}
