/*
 * Checks the ongoing-offers screen, opened through a helper that waits until the adapter and the
 * view model both hold the first ten tasks. One test steps the main looper's clock and checks
 * three things: a timed offer's remaining seconds and its row text fall by one each second, a tap
 * opens the offer's url, and load-more and refresh keep the ticking list and the adapter in step.
 * The other test grants usage-stats access and plants foreground time. Opening the screen then
 * claims install goals, shows reward popups and credits coins.
 */
package com.task.money

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import com.task.money.databinding.LayoutNewItemOfferBinding
import com.task.money.domain.request.ApiRequest
import com.task.money.ui.activity.OngoingActivity
import com.task.money.utils.TimeFormatter
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

class OngoingTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication() as MoneyApp

    private fun open() = Robolectric.buildActivity(OngoingActivity::class.java).setup().get().also { a ->
        await { a.ongoingAdapter.dataCount() == 10 && a.viewModel.tasks.value?.size == 10 }
    }

    @Test
    fun countdownTicksEachSecondAndClickOpensOffer() {
        val a = open()
        val items = a.ongoingAdapter.items
        val pos = items.indexOfFirst { it.offer?.offerId == "of-105" }
        val timed = items[pos].offer!!
        val left = timed.activityRemainSec
        // With the looper paused, moving its clock on by one second runs one tick, so a value of
        // 120 would read 119 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(left - 1, timed.activityRemainSec)
        val row = rowOf(a.binding.ongoingList.recyclerView, pos) as LayoutNewItemOfferBinding
        assertEquals(TimeFormatter.formatCountdown(left - 1), row.countdownText.text.toString())

        // Detail switch on and the pending goal asks no detail: straight to the offer's url.
        app.appViewModel.detailSwitch.value = true
        row.clickArea.performClick()
        assertEquals("Opening the offer…", lastToast())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.example/105", started.dataString)
        // The click report lists the offer id and its pending goal's text first, and the source
        // page, ongoing, last.
        assertEquals(listOf("of-105", "Reach level 6", "app", "", "third_part", "ongoing"), reported("offer_click"))

        // Load more: page 2 follows page 1 in the list ticked, so the page-1 row goes on counting down.
        a.binding.ongoingList.loadMore()
        await { a.ongoingAdapter.dataCount() == 12 && a.viewModel.tasks.value?.size == 12 }
        // Read again here because the earlier tick has already lowered it.
        val now = timed.activityRemainSec
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(now - 1, timed.activityRemainSec)
        // A pull-down refresh starts again from page 1.
        a.binding.ongoingList.refresh()
        await { a.ongoingAdapter.dataCount() == 10 && a.viewModel.tasks.value?.size == 10 }
    }

    @Test
    fun longEnoughUsageClaimsInstallGoalAndUnlocksNext() {
        // Allows the usage-stats app op for this app's uid and package, so that usage queries made
        // by the screen are permitted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // of-107 has only its install goal.
        goalsOf("of-107").remove(1)
        // Each package gets 61 000 ms of foreground time, just over a minute, stamped from zero to
        // half of Long.MAX_VALUE.
        for (bundle in listOf("com.example.a101", "com.example.a107")) shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(bundle).setFirstTimeStamp(0)
                .setLastTimeStamp(Long.MAX_VALUE / 2).setTotalTimeInForeground(61_000).build()
        )
        val a = open()
        // Both claims, of-101's and the single-goal of-107's, go through to their reward popups.
        await { server.events.count { it.first == "popup" } == 2 }
        assertEquals(listOf("rewardpopup"), reported("popup"))
        // The list shown holds the claimed install goal and the unlocked next goal.
        val shown = a.viewModel.tasks.value!!.first { it.offer?.offerId == "of-101" }
        // Status "1" marks the claimed install goal and "0" the next goal, now unlocked but not
        // done.
        assertEquals(listOf("1", "0"), shown.offer!!.goalContent.map { it.status })
        // Checks identity, not equality: the adapter must hold the very object the view model
        // updated.
        assertTrue(a.ongoingAdapter.items.any { it === shown })
        // In each usage report the first value is the offer id and the seventh is its outcome;
        // of-103 reports undone.
        assertTrue(server.events.any { it.first == "usage_result" && it.second.take(1) + it.second[6] == listOf("of-101", "done") })
        assertTrue(server.events.any { it.first == "usage_result" && it.second.take(1) + it.second[6] == listOf("of-103", "undone") })
        assertEquals(listOf("1"), a.viewModel.tasks.value!!.first { it.offer?.offerId == "of-107" }.offer!!.goalContent.map { it.status })
        // The install goals' 100 and 160 coins are credited once each.
        assertEquals("12760", runBlocking { ApiRequest().fetchUser().first() }.coin)
    }
}
