package com.task.money

import android.os.Looper
import java.time.Duration
import com.task.money.utils.AppConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer

/**
 * Each test gets a fresh backend stand-in on a free loopback port, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer().start()
        AppConfig.baseUrl = server.url
        AppConfig.token = ""
    }

    @After
    fun stopServer() = server.stop()

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets background requests finish, running the main looper (and its frames, 10 ms a step) until
     * [done] holds ([seconds] at most).
     */
    fun await(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(40)
        }
        throw AssertionError("condition not met in $seconds s")
    }

    /** Waits until the backend has recorded the report event [name]; returns its arguments. */
    fun reported(name: String): List<String> {
        var args: List<String>? = null
        await { args = server.events.lastOrNull { it.first == name }?.second; args != null }
        return args!!
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The goals the backend holds for offer [id]; a test may change them before the app asks. */
    fun goalsOf(id: String) = server.data["offers"].asJsonArray.map { it.asJsonObject["offer"].asJsonObject }
        .first { it["offer_id"].asString == id }["goal_content"].asJsonArray
}
