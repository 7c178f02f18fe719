package com.task.money

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.LayoutNewItemOfferBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.utils.TimeFormatter
import lib.basic.ui.adapter.BaseBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens MainActivity once the remote config is in; returns the home page with page 1 of the offers. */
fun AppTestBase.openHome(): HomeOfferFragment {
    val c = Robolectric.buildActivity(MainActivity::class.java).create()
    await { (RuntimeEnvironment.getApplication() as MoneyApp).appViewModel.remoteLiveData().value != null }
    c.start().resume().visible()
    val home = c.get().supportFragmentManager.findFragmentByTag("home") as HomeOfferFragment
    // Now and then the page's first answer never reaches it under the test runner; ask again then.
    repeat(3) { if (runCatching { await(6) { home.rows(R.id.rv_offers).items.isNotEmpty() } }.isFailure) home.bindOfferList(true) }
    await { home.rows(R.id.rv_offers).items.isNotEmpty() }
    return home
}

fun HomeOfferFragment.rv(id: Int): RecyclerView = requireView().findViewById(id)

fun HomeOfferFragment.rows(id: Int) = rv(id).adapter as HomeTaskOfferAdapter

/** Binds row [pos] of list [id] into [into] (a new holder when null) as the list would. */
fun HomeOfferFragment.bindRow(id: Int, pos: Int, into: BaseBindingAdapter.Holder? = null): LayoutNewItemOfferBinding {
    val a = rows(id)
    val h = into ?: a.createViewHolder(rv(id), a.getItemViewType(pos))
    a.bindViewHolder(h, pos)
    return h.binding as LayoutNewItemOfferBinding
}

fun HomeOfferFragment.posOf(id: String) = rows(R.id.rv_offers).items.indexOfFirst { it.offer?.offerId == id }

class HomeTasksTest : AppTestBase() {

    private fun shows(n: Int) = server.events.count { it.first == "offer_show" && it.second[0] == "of-10$n" }

    @Test
    fun pageOneAsProcessedThenPageTwoOnScrollAndExposureOnce() {
        val home = openHome()
        val list = home.rows(R.id.rv_offers)
        // 21 offers of 300..700 coins: totalReward 10500 on the page head.
        assertEquals("10500", home.requireView().findViewById<TextView>(R.id.total_reward_text).text.toString())
        // Remote item at 2 joins the recommended rows; the remote config's fallback task (its version
        // is current) leads the rest, tapjoy remapped, tail row last.
        assertEquals(listOf("of-101", "of-102", "", "of-103"), home.offers.value!!.map { it.offer?.offerId })
        assertEquals("Invite friends", home.offers.value!![2].offer?.incentGoal)
        assertEquals(listOf("of-daily") + (104..110).map { "of-$it" } + "", list.items.map { it.offer?.offerId })
        assertEquals(listOf(4, 0, 0, 0, 4, 0, 0), list.items.drop(1).take(7).map { it.offer?.clickType })
        assertEquals(1, list.items.last().itemType)

        // Exposure: binding of-107 twice reports it once, labelled by its list.
        home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        home.bindRow(R.id.rv_offers, home.posOf("of-107"))
        await { shows(7) > 0 }
        Thread.sleep(300)
        idle()
        assertEquals(1, shows(7))
        assertEquals(listOf("of-107", "Reach level 3", "app", "", "third_part", "tasklist"),
            server.events.first { it.first == "offer_show" && it.second[0] == "of-107" }.second.map { it ?: "" })

        // Scrolling to the end loads page 2: all of it follows page 1, and the one tail row ends the list.
        val rv = home.rv(R.id.rv_offers)
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(600, EXACTLY))
        rv.layout(0, 0, 1080, 600)
        rv.scrollBy(0, 100_000)
        await { list.items.size > 9 }
        assertEquals(listOf("of-daily") + (104..120).map { "of-$it" } + "", list.items.map { it.offer?.offerId })
        assertEquals(1, list.items.last().itemType)
    }

    @Test
    fun rowsColourTagCoinAndActivityRules() {
        goalsOf("of-108")[1].asJsonObject.remove("reward") // a step that names no reward
        val home = openHome()
        val ctx = home.requireContext()
        fun row(id: String) = home.bindRow(R.id.rv_offers, home.posOf(id))

        // Each row's colour and tag follow its offer (104..110 cycle blue/purple/orange, hot/new/reco/none).
        val colours = mapOf("blue" to R.color.item_bg_blue, "purple" to R.color.item_bg_purple, "orange" to R.color.item_bg_orange)
        val tags = mapOf("hot" to R.mipmap.tag_hot, "new" to R.mipmap.tag_new, "reco" to R.mipmap.tag_reco)
        for (n in 104..110) {
            val offer = home.rows(R.id.rv_offers).items[home.posOf("of-$n")].offer!!
            val r = row("of-$n")
            assertEquals(ContextCompat.getColor(ctx, colours.getValue(offer.backgroundColor!!)), r.cardView.cardBackgroundColor.defaultColor)
            offer.incentTag?.let { assertEquals(tags[it], shadowOf(r.tagText.background).createdFromResId) }
        }
        val tapjoy = row("of-104") // blue, clickType 4 after remap
        assertEquals(View.GONE, tapjoy.actionButton.visibility)
        assertEquals(View.VISIBLE, tapjoy.btnBackground.visibility)
        assertEquals(View.VISIBLE, tapjoy.pendingView.visibility)
        assertEquals(View.GONE, tapjoy.completedView.visibility)

        val timed = row("of-105") // time_limit, 90 s left, activity coins 600, hot
        assertEquals(TimeFormatter.formatCountdown(90), timed.countdownText.text.toString())
        assertEquals(View.VISIBLE, timed.countdownText.visibility)
        assertEquals("+600", timed.coinsText.text.toString())
        assertEquals(View.VISIBLE, timed.strikeCoinsText.visibility)
        assertEquals(View.VISIBLE, timed.tagText.visibility)
        assertEquals(View.GONE, timed.diamondRow.visibility)

        val multi = row("of-106") // mul_time x2, orange, new, 1 diamond
        assertEquals("x2", multi.activityText.text.toString())
        assertEquals(View.VISIBLE, multi.activityText.visibility)
        assertEquals("  New", multi.tagText.text.toString())
        assertEquals("+400", multi.coinsText.text.toString())
        assertEquals(View.GONE, multi.strikeCoinsText.visibility)
        assertEquals("+1", multi.diamondsText.text.toString())
        assertEquals(View.VISIBLE, multi.diamondRow.visibility)
        assertEquals("Install", multi.actionButton.text.toString())
        // The bar shows the share of the offer consumed, also where a step names no reward.
        assertEquals(50, multi.progressBar.progress)
        assertEquals(70, row("of-108").progressBar.progress)

        // A rebound row keeps nothing from its earlier colour; zero coins hide the coin icon.
        val pos = home.posOf("of-107")
        val holder = home.rows(R.id.rv_offers).createViewHolder(home.rv(R.id.rv_offers), 0)
        home.bindRow(R.id.rv_offers, pos, holder)
        home.rows(R.id.rv_offers).items[pos].offer!!.apply { backgroundColor = "green"; coins = "0"; diamonds = "0" }
        val plain = home.bindRow(R.id.rv_offers, pos, holder)
        assertEquals(ContextCompat.getColor(ctx, R.color.item_bg_default), plain.cardView.cardBackgroundColor.defaultColor)
        assertEquals(View.VISIBLE, plain.actionButton.visibility)
        assertEquals(View.GONE, plain.btnBackground.visibility)
        assertEquals(View.GONE, plain.coinIcon.visibility)
        assertEquals(View.GONE, plain.diamondRow.visibility)
    }
}
