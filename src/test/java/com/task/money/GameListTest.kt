/*
 * Opens GameListActivity as the app does, through startWithType from a plain host activity, then
 * builds the activity from the started intent. It checks the reward header for the diamond and
 * coin lists, which rows open the web view, and that a refresh time sent by the server reloads the
 * list. The user is loaded before any header is read.
 */
package com.task.money

import android.app.Activity
import android.os.Looper
import java.time.Duration
import com.task.money.databinding.ActivityGameListBinding
import com.task.money.databinding.ItemGamelistBinding
import com.task.money.ui.activity.GameListActivity
import com.task.money.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GameListTest : AppTestBase() {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MoneyApp

    private fun open(type: String): GameListActivity {
        // startWithType's intent is recorded on the application; nextStartedActivity takes it back
        // so that the activity is built with its extras.
        GameListActivity.startWithType(Robolectric.buildActivity(Activity::class.java).setup().get(), type, "home")
        return Robolectric.buildActivity(GameListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun gamesWithRewardTextAndPlayableTapOpensWebView() {
        app.appViewModel.loadUser()
        await { app.appViewModel.userData.value != null }

        val diamond = open("diamond")
        // The "diamond" type is reported as "diamonds", together with the entry source passed in.
        assertEquals(listOf("diamonds", "home"), reported("entry"))
        await { diamond.adapter.dataCount() == 2 }
        assertEquals("40", (diamond.getDataBinding() as ActivityGameListBinding).rewardText.text.toString())

        // The server asks for a refresh a minute from now.
        server.data["games"].asJsonObject.addProperty("time_refresh", (System.currentTimeMillis() / 1000 + 60).toString())
        // The time_refresh just set is seconds since the epoch, as a string, 60 s ahead.
        val a = open("coin")
        await { a.adapter.dataCount() == 3 }
        val b = a.getDataBinding() as ActivityGameListBinding
        assertEquals("12500", b.rewardText.text.toString())
        val rows = (0..2).map { rowOf(b.gameList, it) as ItemGamelistBinding }
        assertEquals(listOf("Fruit Match", "Bubble Pop", "Coming soon"), rows.map { it.nameView.text.toString() })

        // The third row is not playable, so tapping it starts nothing.
        rows[2].root.performClick() // cannot be played
        assertNull(shadowOf(app).nextStartedActivity)
        rows[0].root.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // The web view gets the game's url and name as extras.
        assertEquals(listOf("https://games.example/g1", "Fruit Match"), listOf(started.getStringExtra("url"), started.getStringExtra("title")))
        assertEquals(listOf("g1"), reported("game_click"))

        // With the third game removed, moving the main looper past the 60 s refresh makes the list
        // reload with two rows.
        server.data["games"].asJsonObject["games"].asJsonObject["coin_list"].asJsonArray.remove(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        await { a.adapter.dataCount() == 2 }
    }
}
