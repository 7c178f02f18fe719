/*
 * Checks push handling. Messages go straight to MyFirebaseMessagingService, and the posted
 * notification is read from the shadow NotificationManager. The tap is replayed by handing the
 * content intent's saved intent to FirebaseBroadcastReceiver. The receiver starts SplashActivity,
 * which starts MainActivity after 500 ms of looper time, and the tests follow the title, type,
 * content and deeplink extras along that chain.
 */
package com.task.money

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.luckycoco.earncash.gift.R
import com.task.money.broadcast.FirebaseBroadcastReceiver
import com.task.money.service.MyFirebaseMessagingService
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushTest : AppTestBase() {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val service by lazy { Robolectric.setupService(MyFirebaseMessagingService::class.java) }

    /**
     * Builds a data-only message from the pairs and hands it to the service.
     */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(mutableMapOf(*data)))

    @Test
    fun dataMessageNotifiesAndItsTapOpensMainWithTheExtras() {
        push("title" to "Old", "body" to "first")
        push("title" to "Bonus", "body" to "Claim 500 coins", "message_id" to "m-7",
            "deeplink" to "money://offer/7", "type" to "offer", "content" to "7")
        // The fixed id makes the later message replace the earlier one.
        val n = notifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), n.channelId)
        assertEquals("Bonus", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Claim 500 coins", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Reports are sent concurrently, so the two may arrive in either order.
        await { server.events.any { it == "notification" to listOf("Bonus", "Claim 500 coins", "m-7") } }

        // Delivers the intent wrapped in the notification's tap to the receiver by hand.
        FirebaseBroadcastReceiver().onReceive(app, shadowOf(n.contentIntent).savedIntent)
        val toSplash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertEquals("offer", toSplash.getStringExtra("deeplink"))

        val main = openedFromSplash(toSplash)
        // MainActivity receives that authority under its own key, along with the type, content and
        // title from the message.
        assertEquals(listOf("offer", "offer", "7", "Bonus"),
            listOf("authority", "type", "content", "title").map { main.getStringExtra(it) })
    }

    @Test
    fun messageWithoutDeeplinkPassesNoAuthority() {
        push("title" to "Hi", "type" to "home")
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        assertTrue(!tap.hasExtra("authority"))
        FirebaseBroadcastReceiver().onReceive(app, tap)
        val main = openedFromSplash(shadowOf(app).nextStartedActivity)
        assertTrue(!main.hasExtra("authority"))
        assertEquals("home", main.getStringExtra("type"))
        // A message without content passes an empty string rather than leaving the extra out.
        assertEquals("", main.getStringExtra("content"))
    }

    @Test
    fun notificationOnlyMessagePostsNothing() {
        // The message has no data map, only a notification part.
        service.onMessageReceived(RemoteMessage(notification = RemoteMessage.Notification("t", "b")))
        assertTrue(notifications.isEmpty())
    }

    /**
     * Launches the splash screen with the given intent and checks that nothing starts at once. It
     * then moves the looper clock on 500 ms and returns the MainActivity intent started then.
     */
    private fun openedFromSplash(intent: android.content.Intent): android.content.Intent {
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        assertNull(shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return main
    }
}
