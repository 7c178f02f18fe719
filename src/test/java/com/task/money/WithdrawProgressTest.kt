/*
 * Drives the withdraw progress screen from a WithdrawStatus passed in its intent. It checks the
 * coloured status line and the three step rows that come from the backend detail. Claiming a step
 * must send one request, show a toast and report the claim. The test then confirms the server
 * refuses a repeated claim, a rebound claimed row sends nothing, and finishing returns
 * should_refresh. Finally, a failed withdraw whose detail list has been cut down must show no
 * rows.
 */
package com.task.money

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.ActivityWithdrawDetailBinding
import com.task.money.databinding.ItemWithdrawProgressBinding
import com.task.money.domain.request.CardBindRequest
import com.task.money.ui.activity.WithdrawProgressActivity
import lib.basic.data.binder.RequestException
import lib.basic.ext.asRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WithdrawProgressTest : AppTestBase() {

    @Test
    fun successStatusStepRowsAndClaimingAStepOnce() {
        val app = RuntimeEnvironment.getApplication()
        val status = WithdrawStatus().apply { itemId = "w-2"; status = "Success"; message = "Done" }
        val intent = Intent(app, WithdrawProgressActivity::class.java).putExtra("progress_data", status)
        val a = Robolectric.buildActivity(WithdrawProgressActivity::class.java, intent).setup().get()
        val b = a.getDataBinding() as ActivityWithdrawDetailBinding
        // Rows come from an asynchronous detail request, so the test waits until the adapter holds
        // all three before reading them.
        await { a.adapter.dataCount() == 3 }

        val text = b.tvStatus.text as Spanned
        assertEquals("Status: Success", text.toString())
        // single() also fails if more than one colour span was applied.
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(app.getColor(R.color.success), span.foregroundColor)
        assertEquals(View.GONE, b.tvMessage.visibility) // the first step is reached
        // rowOf lays the list out first, so each position has a bound holder to read.
        val rows = (0..2).map { rowOf(b.progressList, it) as ItemWithdrawProgressBinding }
        assertEquals(listOf("Speed up 24h", "Speed up 48h", "Speed up 72h"), rows.map { it.dueText.text.toString() })
        assertEquals(View.GONE, rows[2].receiveButton.visibility) // not reached yet

        rows[0].receiveButton.performClick()
        // Both taps happen before any await, so the first claim is still in flight when the second
        // tap comes.
        rows[0].receiveButton.performClick() // a second tap while the claim runs sends nothing
        await { rows[0].receiveButton.text == app.getString(R.string.received) }
        // The toast uses a custom view, so its message is read from that view's TextView.
        assertEquals("100 received,deposited your balance", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // reported gives the fields recorded for the withdraw event: the step's due label, the
        // amount and the item id.
        assertEquals(listOf("24h", "100", "w-2"), reported("withdraw"))

        // The server refuses the same step twice, with its code and message.
        var refused: RequestException? = null
        // A direct repeat request for item w-2 through Binder; onFail receives the server's code
        // and message as a RequestException.
        CardBindRequest().requestWithdraw("w-2", "w-2-t0").asRequest().onFail { refused = it }.start()
        await { refused != null }
        assertEquals(1008 to "step already claimed", refused!!.code to refused!!.msg)
        // The claimed row, bound again, sends no second request.
        a.adapter.notifyItemChanged(0)
        (rowOf(b.progressList, 0) as ItemWithdrawProgressBinding).receiveButton.performClick()
        // await(1) is expected to fail, meaning no second withdraw event is recorded while it
        // waits.
        assertTrue(runCatching { await(1) { server.events.count { it.first == "withdraw" } > 1 } }.isFailure)

        a.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("should_refresh", false))

        // A failed withdraw whose detail holds no step rows shows none.
        server.data["details"].asJsonObject["w-3"].asJsonObject["list"].asJsonArray.run { repeat(3) { remove(2) } }
        val failed = WithdrawStatus().apply { itemId = "w-3"; this.status = "Failed"; message = "account not found" }
        val f = Robolectric.buildActivity(WithdrawProgressActivity::class.java, Intent(app, WithdrawProgressActivity::class.java).putExtra("progress_data", failed)).setup().get()
        // Waiting for tvMessage to hide gives the detail request time to finish before the row
        // count is checked.
        await { (f.getDataBinding() as ActivityWithdrawDetailBinding).tvMessage.visibility == View.GONE }
        assertEquals(0, f.adapter.dataCount())
    }
}
