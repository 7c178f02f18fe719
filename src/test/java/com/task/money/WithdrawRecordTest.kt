/*
 * Checks the withdraw records screen and provides rowOf, the shared helper both test files use to
 * read list rows. The first page holds ten records, formatted with date, status text and colour,
 * plus tips taken from the intent. A load-more appends the rest. Clicking a record without a
 * detail opens nothing. Clicking one with a detail opens the progress screen for a result, which
 * the records screen passes on when it finishes.
 */
package com.task.money

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.ItemRecordBinding
import com.task.money.ui.activity.RecordActivity
import com.task.money.ui.activity.WithdrawProgressActivity
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import lib.basic.ui.adapter.BaseBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lays [rv] out (showing row [pos]) and returns that row's binding. */
fun rowOf(rv: RecyclerView, pos: Int): ViewDataBinding {
    // The list scrolls first and is then measured and laid out at a fixed 1080 by 4000, so it
    // creates and binds a holder for pos. If no holder exists, the cast below fails.
    rv.scrollToPosition(pos)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    // The cast assumes the list's adapter is a BaseBindingAdapter, whose Holder keeps the row's
    // binding.
    return (rv.findViewHolderForAdapterPosition(pos) as BaseBindingAdapter.Holder).binding
}

class WithdrawRecordTest : AppTestBase() {

    @Test
    fun recordsPageFormatShowTipsAndOpenProgress() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, RecordActivity::class.java).putExtra("tip1", "Tip one")
        val controller = Robolectric.buildActivity(RecordActivity::class.java, intent).setup()
        val a = controller.get()
        val rv = a.binding.recordList.recyclerView
        // Ten rows make up the first page; more come only on loadMore.
        await { a.historyAdapter.dataCount() == 10 }
        assertEquals(View.VISIBLE, a.binding.tvTip1.visibility)
        // No tip2 extra was passed, so the second tip stays hidden.
        assertEquals(View.GONE, a.binding.tvTip2.visibility)

        // The expected date is formatted in the system zone, so the assertion holds whatever zone
        // the machine uses.
        val date = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(Instant.ofEpochMilli(1700000000000).atZone(ZoneId.systemDefault()))
        val rows = (0..2).map { rowOf(rv, it) as ItemRecordBinding }
        assertEquals(date, rows[0].timeView.text.toString())
        // A failed record shows its message after a dash.
        assertEquals(listOf("Processing", "Success", "Failed-account not found"), rows.map { it.statusView.text.toString() })
        assertEquals(app.getColor(R.color.success), rows[1].statusView.currentTextColor)
        assertEquals(app.getColor(R.color.confirm_tip), rows[2].statusView.currentTextColor)

        a.binding.recordList.loadMore()
        // The second page adds two records, bringing the count to twelve.
        await { a.historyAdapter.dataCount() == 12 }

        // Row 3 has no detail, so clicking it starts nothing.
        rowOf(rv, 3).root.performClick() // no detail
        assertNull(shadowOf(app).nextStartedActivity)
        rows[2].root.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        // The progress screen opens for a result with request code 10000. The status it receives
        // carries the message with a Withdraw prefix and the tip from the records intent.
        assertEquals(10000, started.requestCode)
        val status = started.intent.getSerializableExtra("progress_data") as WithdrawStatus
        assertEquals(listOf("w-3", "Failed", "Withdraw Failed-account not found", "Tip one"),
            listOf(status.itemId, status.status, status.message, status.tip1))

        // receiveResult replays the progress screen returning should_refresh; the records screen
        // must pass that flag on in its own result when it finishes.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("should_refresh", true))
        a.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("should_refresh", false))
    }
}
