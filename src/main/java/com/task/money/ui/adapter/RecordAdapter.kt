package com.task.money.ui.adapter

import androidx.databinding.ViewDataBinding
import com.luckycoco.earncash.gift.R
import com.task.money.constants.WithdrawStatus
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.databinding.ItemRecordBinding
import com.task.money.utils.TimeFormatter
import com.task.money.utils.getColor
import lib.basic.ui.adapter.BaseBindingAdapter

/**
 * Rows are changed in place: ctime and status are replaced with display text the first time they
 * are bound.
 */
class RecordAdapter : BaseBindingAdapter<HistoryData>() {

    override fun itemLayout(viewType: Int): Int = R.layout.item_record

    override fun bindItem(i: Int, entity: HistoryData, binding: ViewDataBinding) {
        val itemBinding = binding as ItemRecordBinding
        // Only even rows get the stripe colour, and odd rows keep the layout background.
        if (i % 2 == 0) {
            itemBinding.rowLayout.setBackgroundColor(R.color.record_list.getColor())
        }

        // The digit check makes this run once. After formatting, ctime holds separators, so later
        // binds skip it.
        if (isNumeric(entity.ctime)) {
            entity.ctime = TimeFormatter.date(entity.ctime)
        }

        updateStatus(entity, itemBinding)
        // Binding variable id of the item
        binding.setVariable(4, entity)
    }

    private fun updateStatus(data: HistoryData, itemBinding: ItemRecordBinding) {
        // This is the same one-shot guard as ctime: once status holds text it is left alone.
        // Numeric codes matching none of the three cases stay as digits with the default colour.
        if (!isNumeric(data.status)) return

        val statusCode = data.status.toInt()
        when {
            statusCode == WithdrawStatus.SUCCESS.code -> {
                data.status = itemBinding.root.context.getString(R.string.success)
                itemBinding.statusView.setTextColor(R.color.success.getColor())
            }
            statusCode == WithdrawStatus.PENDING.code -> {
                data.status = itemBinding.root.context.getString(R.string.processing)
                // The layout's own colour, as the amount keeps it, in case the view showed another.
                itemBinding.statusView.setTextColor(itemBinding.amountView.textColors)
            }
            statusCode == WithdrawStatus.FAILED.code -> {
                // Failed rows show the failure text, a dash, then the server msg.
                data.status = itemBinding.root.context.getString(R.string.failed) + "-" + data.msg
                itemBinding.statusView.setTextColor(R.color.confirm_tip.getColor())
            }
        }
    }

    private fun isNumeric(str: String): Boolean {
        // An empty string counts as non-numeric, so an empty ctime or status is shown unchanged.
        if (str.isEmpty()) return false
        for (ch in str) {
            if (!Character.isDigit(ch)) return false
        }
        return true
    }

    /**
     * Each position is its own view type, so a view bound for one row is not reused for another.
     * That is why the stripe never needs resetting; a refresh may put another record at the same
     * position, so the status colour is set for each status.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
