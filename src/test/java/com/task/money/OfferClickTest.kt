/*
 * Checks what a tap on a home-screen offer row does. Without a login, the tap shows the login
 * prompt, and its confirm button starts LoginActivity from the task page. With a login, the tap
 * opens the offer detail dialog, or opens the offer's url straight away when the pending goal asks
 * for no detail. The recorded server events check what each path reports.
 */
package com.task.money

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.luckycoco.earncash.gift.R
import com.task.money.ui.activity.LoginActivity
import com.task.money.utils.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OfferClickTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loggedOutClickAsksLoginThenOpensLogin() {
        // The test expects the user served for this token to count as not logged in, so the tap
        // below asks for a login.
        AppConfig.token = "t-1002"
        val home = openHome()
        await { home.taskViewModel.userInfo.value != null }
        home.bindRow(R.id.rv_offers, home.posOf("of-107")).clickArea.performClick()
        idle()
        val prompt = home.parentFragmentManager.findFragmentByTag("LoginPromptDialog") as DialogFragment
        prompt.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertEquals("task", started.getStringExtra("page_from"))
        // The first two values of the login report name the page and the offer that was tapped.
        assertEquals(listOf("task", "of-107"), reported("task_login").take(2))
    }

    @Test
    fun loggedInClickOpensDetailOrJumpsToTheOffer() {
        val home = openHome()
        await { home.taskViewModel.userInfo.value != null && home.taskViewModel.detailSwitch.value == true }
        // of-107's pending goal asks for the detail.
        home.bindRow(R.id.rv_offers, home.posOf("of-107")).clickArea.performClick()
        idle()
        val detail = home.parentFragmentManager.findFragmentByTag("NewOfferDetailDialog") as DialogFragment
        assertEquals("Offer 107", detail.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        // The click report carries the offer id first and the source page, home, sixth.
        assertEquals(listOf("of-107", "home"), reported("offer_click").let { listOf(it[0], it[5]) })

        // of-109's does not: the offer's url opens straight away.
        Thread.sleep(600) // past the 500 ms double-click guard (wall clock)
        home.bindRow(R.id.rv_offers, home.posOf("of-109")).clickArea.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.example/109", started.dataString)
        // One tap hits the click tracker once; the jump's show and click callbacks report the detail alike.
        fun details() = server.events.filter { it.first == "offer_detail" && it.second[0] == "of-109" }.map { it.second }
        await { details().size == 2 && server.events.any { it.first == "track" } }
        // Waits a little past the awaited events so that a second track call, if one were made,
        // would be counted by the check below.
        Thread.sleep(300)
        idle()
        assertEquals(listOf(listOf("c-109")), server.events.filter { it.first == "track" }.map { it.second })
        assertEquals(details()[0], details()[1])
    }
}
