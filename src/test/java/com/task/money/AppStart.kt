/*
 * Runs the splash screen, then builds the main screen from the activity the splash started, and
 * prints the visible text of both screens' view trees to standard output. A local backend on a
 * fixed port serves the app's requests throughout.
 */
package com.task.money

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.SplashActivity
import com.task.money.utils.AppConfig
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer

/**
 * Starts the app as the launcher would, against the backend stand-in on port 8080, and prints what
 * each screen shows (README: "Start the app"). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Port 8080 is fixed here, unlike the free port the tests take; baseUrl then sends the
        // app's requests to it.
        val server = BackendServer(8080).start()
        AppConfig.baseUrl = server.url
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(splash)
            // Moves the main looper's clock 500 ms ahead, so work the splash posted for up to then
            // runs before its started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // MainActivity is built from this intent, so it gets the extras the splash put in.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // Gives background requests about two seconds of real time, running the main looper
            // after each 100 ms so their results reach the views.
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            show(main)
        } finally {
            // Runs even when a screen fails to start, so the port is freed.
            server.stop()
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        print(activity.window.decorView)
    }

    private fun print(view: View) {
        // A hidden view's whole subtree is skipped, including children that are themselves
        // VISIBLE.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
