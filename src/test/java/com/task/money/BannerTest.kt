/*
 * Checks that the home banner reports its impressions and that each jump type does its own action
 * on tap: the web view, an external URL, the offer detail dialog, the diamond and coin game lists
 * from the paired banner, and the Tapjoy and OkSpin placements.
 */
package com.task.money

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.luckycoco.earncash.gift.R
import com.okspin.OkSpin
import com.tapjoy.Tapjoy
import com.task.money.databinding.BannerBindingBase
import com.task.money.ui.activity.GameListActivity
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class BannerTest : AppTestBase() {

    @Test
    fun eachJumpTypeDoesItsAction() {
        val home = openHome()
        val pager = home.requireView().findViewById<ViewPager2>(R.id.banner_pager)
        val ad = pager.adapter as BannerAdapter
        // Waits until the banner data is loaded; the backend holds three banners.
        await { ad.itemCount == 3 }
        // The shown page reports its banner id, its link and "home".
        assertEquals(listOf("b1", "https://www.example.com/bonus", "home"), reported("banner_show"))
        pager.currentItem = 1 // an offer banner shows its offer id
        assertEquals(listOf("b2", "of-103", "home"), reported("banner_show"))
        // Builds a fresh holder and binds item i into it, so each click goes through the adapter's
        // current binding of that item.
        fun page(i: Int) = ad.createViewHolder(pager.getChildAt(0) as RecyclerView, 0)
            .also { ad.bindViewHolder(it, i) }.binding as BannerBindingBase
        // Each call takes the next started intent off the application's queue, so every tap is
        // checked once.
        fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        page(0).bannerImage.performClick() // 0: web view
        next().let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertEquals(listOf("https://www.example.com/bonus", "Weekly bonus"), listOf(it.getStringExtra("url"), it.getStringExtra("title")))
        }
        assertEquals(listOf("b1", "https://www.example.com/bonus", "home"), reported("banner_tap"))
        // Changing jumpType on the adapter's item takes effect at the next bind, which page(0)
        // does.
        ad.items[0].jumpType = 1 // url
        page(0).bannerImage.performClick()
        next().let { assertEquals(listOf(Intent.ACTION_VIEW, "https://www.example.com/bonus"), listOf(it.action, it.dataString)) }

        page(1).bannerImage.performClick() // 2: detail of of-103
        // Runs the main looper so the dialog's fragment transaction commits before it is looked
        // up.
        idle()
        val detail = home.parentFragmentManager.findFragmentByTag("NewOfferDetailDialog") as DialogFragment
        assertEquals("Offer 103", detail.requireView().findViewById<TextView>(R.id.title_text).text.toString())

        page(2).leftImage.performClick() // pair: 4 diamond games, 5 coin games
        next().let { assertEquals(listOf(GameListActivity::class.java.name, "diamond"), listOf(it.component?.className, it.getStringExtra("type"))) }
        assertEquals(listOf("1", "diamonds_game"), reported("double_banner_item"))
        page(2).rightImage.performClick()
        assertEquals("coin", next().getStringExtra("type"))

        // Counts are taken before the taps, so the checks hold whatever earlier tests left in
        // these static lists.
        val tapjoy = Tapjoy.shownPlacements.size
        val okspin = OkSpin.openedPlacements.size
        ad.items[0].jumpType = 3
        page(0).bannerImage.performClick()
        assertEquals(tapjoy + 1, Tapjoy.shownPlacements.size)
        ad.items[0].jumpType = 6
        page(0).bannerImage.performClick()
        assertEquals(okspin + 1, OkSpin.openedPlacements.size)
    }
}
