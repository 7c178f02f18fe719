/*
 * Tests the home page opened by openHome, which waits for the remote config and the first page of
 * offers. The first test reads the check-in, pending-reward and ongoing-withdraw texts and the
 * stored remote version. It then credits a check-in once in a day and follows the dialogs that
 * come after the daily offer. The second raises the launch count before the page opens, then
 * checks the boost countdown, the struck original coins and what detaching the page stops. Both
 * read state through the fragment's home and task view models and through AppPrefs.
 */
package com.task.money

import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.luckycoco.earncash.gift.R
import androidx.databinding.DataBindingUtil
import com.task.money.databinding.DialogDailyOfferBinding
import com.task.money.domain.request.ApiRequest
import com.task.money.utils.AppPrefs
import com.task.money.utils.TimeFormatter
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeExtrasTest : AppTestBase() {

    @Test
    fun homeShowsItsExtrasAndCheckInCreditsOnceADay() {
        val home = openHome()
        val vm = home.homeViewModel
        // Reads one of the page's text views by id.
        fun text(id: Int) = home.requireView().findViewById<TextView>(id)
        // These three texts only show once their data arrives, so the test waits for all of them.
        await { listOf(R.id.daily_check_text, R.id.pending_reward_text, R.id.ongoing_withdraw_text).all { text(it).visibility == View.VISIBLE } }
        assertEquals("Day 1 +20\nDay 2 +40\nDay 3 +60", text(R.id.daily_check_text).text.toString())
        assertEquals("Offer 101 +110\nOffer 102 +120", text(R.id.pending_reward_text).text.toString())
        assertEquals("15000 Processing", text(R.id.ongoing_withdraw_text).text.toString())
        // The remote config's version is stored; without one the pending task leads the list instead.
        assertEquals("1.2.0", AppPrefs.remoteVersion)
        // bindOfferList(true) reloads page one, so the cleared version is applied.
        AppPrefs.remoteVersion = null
        home.bindOfferList(true)
        await { home.rows(R.id.rv_offers).items.firstOrNull()?.offer?.offerId == "of-update" }

        await { home.taskViewModel.userData.value != null }
        val button = home.requireView().findViewById<View>(R.id.check_in_button)
        // The first check-in succeeds: taskSubmitState turns true, coins go from 12500 to 12550, a
        // highlight tip opens and coin_up shows +50.
        button.performClick()
        await { vm.taskSubmitState.value == true && home.taskViewModel.userData.value?.coin == "12550" }
        assertNotNull(home.parentFragmentManager.findFragmentByTag("HighlightTipDialog"))
        assertEquals("+50", home.requireView().findViewById<TextView>(R.id.coin_up).text.toString())

        // A second tap on the same day fails: the state turns false, an error is reported, and a
        // fresh fetch still gives 12550, so nothing was credited twice.
        button.performClick()
        await { vm.taskSubmitState.value == false }
        assertEquals(listOf("already checked in today"), reported("error"))
        assertEquals("12550", runBlocking { ApiRequest().fetchUser().first() }.coin)

        // After the daily offer, the guide to the first recommended offer; confirmed once a reload leaves none, it opens nothing.
        val fm = home.parentFragmentManager
        await { fm.findFragmentByTag("DailyOfferDialog") != null }
        // Tapping later on the daily offer dialog brings up the guide dialog.
        DataBindingUtil.getBinding<DialogDailyOfferBinding>(fm.findFragmentByTag("DailyOfferDialog")!!.requireView())!!.tvLater.performClick()
        await { fm.findFragmentByTag("GuideTaskDialog") != null }
        // With the home item removed and reco_pos 0 on every offer, the reloads leave no
        // recommended offer, which the next two awaits confirm.
        server.data["remote"].asJsonObject.remove("home_item")
        server.data["offers"].asJsonArray.forEach { it.asJsonObject["offer"].asJsonObject.addProperty("reco_pos", 0) }
        home.taskViewModel.loadRemote()
        await { home.homeViewModel.remoteItemJson == null }
        home.bindOfferList(true)
        await { home.offers.value?.isEmpty() == true }
        // Confirming the guide with no offer still reports popup_click, with guide_offer as its
        // second value, but sends no offer_click.
        fm.findFragmentByTag("GuideTaskDialog")!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idle()
        assertEquals("guide_offer", reported("popup_click")[1])
        assertEquals(0, server.events.count { it.first == "offer_click" })
    }

    @Test
    fun boostCountdownStrikesOriginalCoinsForADay() {
        assertEquals(1L, AppPrefs.launchCount) // this start counted
        // The raised count is set before openHome, so the page built next reads it.
        AppPrefs.launchCount = 101
        val home = openHome()
        val vm = home.homeViewModel
        // A start one hour ago leaves 86 400 − 3 600 = 82 800 s of the day.
        vm.updateCountdown(System.currentTimeMillis() - 3_600_000)
        assertEquals(true, vm.countdownRunning.value)
        // One hour of the day is gone (a millisecond may pass meanwhile); the page counts it down.
        val seconds = vm.countdownSeconds.value!!
        assertTrue(seconds in 82_799L..82_800L)
        val boost = home.requireView().findViewById<TextView>(R.id.boost_countdown)
        assertEquals(TimeFormatter.formatCountdown(seconds), boost.text.toString())
        // One second on the main looper lowers the shown countdown by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(TimeFormatter.formatCountdown(seconds - 1), boost.text.toString())

        // third_part, 420 coins at the remote config's rate 150: 280 struck; the surprise list halves (of-101: 300 -> 200 -> 100).
        val row = home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        assertEquals("  280   ", row.strikeCoinsText.text.toString())
        assertEquals(View.VISIBLE, row.strikeCoinsText.visibility)
        val struck = row.strikeCoinsText.text as Spanned
        val span = struck.getSpans(0, struck.length, StrikethroughSpan::class.java).single()
        // The span ends one character before the end, so the last space is not struck.
        assertEquals(struck.length - 1, struck.getSpanEnd(span))
        // The first reco row shows the final halved value of 100.
        assertEquals("  100   ", home.bindRow(R.id.rv_reco, 0).strikeCoinsText.text.toString())
        // A time_limit offer keeps its own coins.
        assertEquals("  380   ", home.bindRow(R.id.rv_offers, home.posOf("of-105")).strikeCoinsText.text.toString())

        // Detached, the page keeps its view model but stops its 5-minute auto refresh meanwhile.
        val fm = home.parentFragmentManager
        // A full day on the looper passes the end of the countdown while the page is detached, so
        // countdownRunning is false.
        fm.beginTransaction().detach(home).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1))
        assertEquals(false, vm.countdownRunning.value)
        fm.beginTransaction().attach(home).commitNow()
        // After reattaching, the list reloads; of-107 then shows its full 420 and the struck text
        // is hidden because the boost is over.
        await { home.rows(R.id.rv_offers).items.size > 1 }
        val after = home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        assertEquals("  420   ", after.strikeCoinsText.text.toString())
        assertEquals(View.GONE, after.strikeCoinsText.visibility)
    }
}
