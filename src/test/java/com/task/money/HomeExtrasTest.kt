package com.task.money

import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.luckycoco.earncash.gift.R
import com.task.money.constants.AppConstants
import com.task.money.domain.request.ApiRequest
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeExtrasTest : AppTestBase() {

    @After
    fun resetBoost() {
        AppConstants.launchCount = 0
        AppConstants.coinRatePercent = 100
    }

    @Test
    fun checkInCreditsOnceADay() {
        val home = openHome()
        val vm = home.homeViewModel
        await { home.taskViewModel.userData.value != null }
        val button = home.requireView().findViewById<View>(R.id.check_in_button)
        button.performClick()
        await { vm.taskSubmitState.value == true && home.taskViewModel.userData.value?.coin == "12550" }
        assertNotNull(home.parentFragmentManager.findFragmentByTag("HighlightTipDialog"))
        assertEquals("+50", home.requireView().findViewById<TextView>(R.id.coin_up).text.toString())

        button.performClick()
        await { vm.taskSubmitState.value == false }
        assertEquals(listOf("already checked in today"), reported("error"))
        assertEquals("12550", runBlocking { ApiRequest().fetchUser().first() }.coin)
    }

    @Test
    fun boostCountdownStrikesOriginalCoinsForADay() {
        AppConstants.launchCount = 101
        AppConstants.coinRatePercent = 150
        val home = openHome()
        val vm = home.homeViewModel
        vm.updateCountdown(System.currentTimeMillis() - 3_600_000)
        assertEquals(true, vm.countdownRunning.value)
        // One hour of the day is gone (a millisecond may pass meanwhile).
        assertTrue(vm.countdownSeconds.value!! in 82_799L..82_800L)

        // third_part, 420 coins at rate 150: 280 struck; the surprise list halves (of-101: 300 -> 200 -> 100).
        val row = home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        assertEquals("  280   ", row.strikeCoinsText.text.toString())
        assertEquals(View.VISIBLE, row.strikeCoinsText.visibility)
        val struck = row.strikeCoinsText.text as Spanned
        val span = struck.getSpans(0, struck.length, StrikethroughSpan::class.java).single()
        assertEquals(struck.length - 1, struck.getSpanEnd(span))
        assertEquals("  100   ", home.bindRow(R.id.rv_reco, 0).strikeCoinsText.text.toString())
        // A time_limit offer keeps its own coins.
        assertEquals("  380   ", home.bindRow(R.id.rv_offers, home.posOf("of-105")).strikeCoinsText.text.toString())

        // Detached, the page keeps its view model but stops its 5-minute auto refresh meanwhile.
        val fm = home.parentFragmentManager
        fm.beginTransaction().detach(home).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1))
        assertEquals(false, vm.countdownRunning.value)
        fm.beginTransaction().attach(home).commitNow()
        await { home.rows(R.id.rv_offers).items.size > 1 }
        val after = home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        assertEquals("  420   ", after.strikeCoinsText.text.toString())
        assertEquals(View.GONE, after.strikeCoinsText.visibility)
    }
}
