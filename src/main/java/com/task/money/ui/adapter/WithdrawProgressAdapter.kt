/*
 * Shows withdrawal steps as a vertical timeline in which each row's btnStatus decides whether the
 * receive button is hidden (-1), claimable (0) or already received (1). updateStepStyle colours
 * the icons and connector lines from itemStatus and from whether the next row is still at -1. A
 * tap calls onReceive, which sends requestWithdraw through the CardBindRequest tied to
 * lifecycleOwner; on success showReceived shows a toast, sets btnStatus to 1 and sets the
 * adapter-wide received flag. The canClick flag on each entity keeps a second request from
 * starting while one is running or after one has succeeded.
 */
package com.task.money.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.withdraw.WithdrawProgress
import com.task.money.databinding.ItemWithdrawProgressBinding
import com.task.money.domain.request.CardBindRequest
import com.task.money.report.ReportTracker
import com.task.money.utils.SpanUtils
import com.task.money.utils.ToastUtils
import com.task.money.utils.getColor
import com.task.money.utils.getDrawable
import lib.basic.appContext
import lib.basic.data.binder.bindLifecycle
import lib.basic.data.binder.onState
import lib.basic.ext.asRequest
import lib.basic.ext.live.RequestState
import lib.basic.ext.start
import lib.basic.ui.adapter.BaseBindingAdapter

class WithdrawProgressAdapter(
    private val withdrawRequest: CardBindRequest,
    private val lifecycleOwner: LifecycleOwner
) : BaseBindingAdapter<WithdrawProgress>() {

    /**
     * Set true after any successful claim and never cleared, so isReceived reports whether at
     * least one claim through this adapter succeeded.
     */
    private var received = false

    override fun itemLayout(viewType: Int): Int = R.layout.item_withdraw_progress

    override fun bindItem(i: Int, entity: WithdrawProgress, binding: ViewDataBinding) {
        val itemBinding = binding as ItemWithdrawProgressBinding

        // Set on every bind and bound to the current entity; whether a request is sent depends on
        // canClick.
        itemBinding.receiveButton.setOnClickListener {
            onReceive(entity, itemBinding)
        }

        // Only the last row hides its connectors and status icon here, though updateStepStyle can
        // make some of them visible again.
        if (i == lastPosition()) {
            itemBinding.line.visibility = View.GONE
            itemBinding.lineBottom.visibility = View.GONE
            itemBinding.statusIcon.visibility = View.GONE
        }

        // A btnStatus other than -1, 0 or 1 leaves the button and icons as the layout set them.
        when (entity.btnStatus) {
            -1 -> {
                itemBinding.receiveButton.visibility = View.GONE
                // A null itemStatus or any value but 2 gets the not-yet-reached look: red overdue
                // text, grey due text, node icon mode_b and no status icon. An itemStatus of 2
                // keeps the layout defaults.
                if (entity.itemStatus == null || entity.itemStatus != 2) {
                    itemBinding.overdueText.setTextColor(R.color.overdue_red.getColor())
                    itemBinding.dueText.setTextColor(R.color.line_color.getColor())
                    itemBinding.nodeIcon.setImageResource(R.mipmap.mode_b)
                    itemBinding.statusIcon.visibility = View.GONE
                    itemBinding.overdueText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_money_18_nor.getDrawable(), null, null, null
                    )
                }
            }
            0 -> {
                // Only this branch makes onReceive act. canClick is cleared while a claim is
                // in flight, and a successful claim turns the step into 1.
                entity.canClick = true
                updateStepStyle(i, entity, itemBinding)
            }
            1 -> {
                // The button stays visible but shows the received text on a grey background.
                itemBinding.receiveButton.background = R.drawable.sp_gray_2.getDrawable()
                itemBinding.receiveButton.text = itemBinding.receiveButton.context.getString(R.string.received)
                updateStepStyle(i, entity, itemBinding)
            }
        }

        // Binding variable id of the item
        binding.setVariable(4, entity)
    }

    /**
     * Runs only for btnStatus 0 or 1. For example, at i=1 of three rows with the next row at -1
     * and itemStatus 1, it sets the success icon, shows the tip and colours the line green; if the
     * next row is not -1, both lines turn grey, the status icon is hidden and the tip is not set.
     */
    private fun updateStepStyle(i: Int, entity: WithdrawProgress, itemBinding: ItemWithdrawProgressBinding) {
        when (entity.itemStatus) {
            0 -> {
                itemBinding.statusIcon.setImageResource(R.mipmap.mode_fail)
                itemBinding.tipView.setTextColor(R.color.confirm_tip.getColor())
            }
            1 -> {
                itemBinding.statusIcon.setImageResource(R.mipmap.mode_success)
                itemBinding.tipView.setTextColor(R.color.success.getColor())
            }
            2 -> {
                itemBinding.statusIcon.setImageResource(R.mipmap.ic_lightning_b)
            }
        }

        // mode_a marks a reached step, in contrast to mode_b on -1 rows.
        itemBinding.nodeIcon.setImageResource(R.mipmap.mode_a)

        if (i + 1 < dataCount()) {
            val nextEntity = getItem(i + 1)
            if (nextEntity != null && nextEntity.btnStatus == -1) {
                when (entity.itemStatus) {
                    0 -> {
                        itemBinding.tipView.text = entity.tip
                        itemBinding.line.setBackgroundColor(R.color.confirm_tip.getColor())
                    }
                    1 -> {
                        itemBinding.tipView.text = entity.tip
                        itemBinding.line.setBackgroundColor(R.color.success.getColor())
                    }
                    2 -> {
                        itemBinding.line.setBackgroundColor(R.color.detail_line.getColor())
                    }
                }
            } else {
                itemBinding.line.setBackgroundColor(R.color.detail_line.getColor())
                itemBinding.lineBottom.setBackgroundColor(R.color.detail_line.getColor())
                itemBinding.statusIcon.visibility = View.GONE
            }
        } else {
            // On the last row this undoes the GONE from bindItem: the line and status icon show
            // again, and the bottom connector becomes INVISIBLE, so it keeps its space.
            itemBinding.tipView.text = entity.tip
            itemBinding.line.visibility = View.VISIBLE
            itemBinding.lineBottom.visibility = View.INVISIBLE
            itemBinding.statusIcon.visibility = View.VISIBLE

            when (entity.itemStatus) {
                0 -> itemBinding.line.setBackgroundColor(R.color.confirm_tip.getColor())
                1 -> itemBinding.line.setBackgroundColor(R.color.success.getColor())
                2 -> {
                    itemBinding.line.setBackgroundColor(R.color.detail_line.getColor())
                    // For itemStatus 2 on the last row, the lightning icon set above is replaced
                    // by mode_c.
                    itemBinding.statusIcon.setImageResource(R.mipmap.mode_c)
                }
            }
        }
    }

    fun onReceive(entity: WithdrawProgress, binding: ItemWithdrawProgressBinding) {
        // canClick is cleared while the request runs; only a failure makes the button work again.
        if (entity.canClick) {
            entity.canClick = false
            // Reported once for each accepted tap, before the request; hours gets an "h" suffix,
            // e.g. 24 becomes "24h".
            ReportTracker.reportWithdraw("${entity.hours}h", entity.coin, entity.id)
            withdrawRequest.requestWithdraw(entity.id, entity.token)
                .asRequest()
                .onState { status ->
                    if (status == RequestState.Status.SUCCESS) {
                        // Updates the binding captured at tap time, not a freshly bound view.
                        showReceived(entity, binding)
                    } else if (status == RequestState.Status.ERROR) {
                        // Only ERROR re-enables the button; any other non-success state leaves
                        // canClick false.
                        entity.canClick = true
                    }
                }
                .bindLifecycle(lifecycleOwner)
                .start()
        }
    }

    private fun showReceived(entity: WithdrawProgress, binding: ItemWithdrawProgressBinding) {
        ReportTracker.reportClick("payment")
        // The toast shows the custom view built below, with an empty text argument.
        ToastUtils.custom("", createToast(entity.coin)).show()
        // Clearing canClick, and marking the step received for later binds, stops further
        // requests for this entity for as long as the adapter holds it.
        entity.canClick = false
        entity.btnStatus = 1
        received = true

        // The visible button is restyled directly; later binds show the same state through
        // btnStatus 1.
        binding.receiveButton.let { button ->
            button.text = button.context.getString(R.string.received)
            button.background = R.drawable.sp_gray_2.getDrawable()
        }
    }

    /**
     * Builds the toast view with the application context, and the padding values are raw pixels.
     */
    private fun createToast(coin: String): TextView {
        val textView: TextView = TextView(appContext())

        textView.apply {
            setTextColor(R.color.color_white.getColor())
            background = R.drawable.sp_tost.getDrawable()
            setPadding(36, 12, 36, 12)
            setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_money.getDrawable(), null, null, null
            )
            // SpanUtils combines the coin amount with the fixed suffix, passing the coin_toast
            // colour and bold style.
            text = SpanUtils.createText(
                coin,
                " received,deposited your balance",
                R.color.coin_toast,
                Typeface.BOLD
            )
        }
        return textView
    }

    /**
     * True once any claim has succeeded during this adapter's life.
     */
    fun isReceived(): Boolean = received
}
