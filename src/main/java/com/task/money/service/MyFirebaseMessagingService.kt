/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification.
 * onMessageReceived hands any non-empty data map to showNotification. showNotification reads a
 * fixed set of keys, records the message through ReportTracker, and packs the values into an
 * intent aimed at FirebaseBroadcastReceiver. That intent becomes a broadcast PendingIntent used as
 * the tap action, so tapping the notification delivers the extras to the receiver rather than
 * opening a screen directly. Exceptions are caught and printed at both levels, so a malformed
 * message does not escape the service.
 */
package com.task.money.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.luckycoco.earncash.gift.R
import com.task.money.broadcast.FirebaseBroadcastReceiver
import com.task.money.report.ReportTracker

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when the FCM registration token is generated or updated. The token is not used.
     */
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only data payloads produce a notification; a message that carries only a notification
        // block is logged below and otherwise left alone.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            try {
                showNotification(remoteMessage.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    @SuppressLint("LaunchActivityFromNotification")
    private fun showNotification(data: MutableMap<String, String>) {
        try {
            // A missing key yields an empty string, so each value below is either the sent text or
            // empty, and the isNullOrEmpty checks further down treat both cases alike.
            val title = if (data.containsKey("title")) data["title"] else ""
            val body = if (data.containsKey("body")) data["body"] else ""
            val icon = if (data.containsKey("icon")) data["icon"] else ""
            val messageId = if (data.containsKey("message_id")) data["message_id"] else ""
            val deeplink = if (data.containsKey("deeplink")) data["deeplink"] else ""

            val type = if (data.containsKey("type")) data["type"] else ""
            val content = if (data.containsKey("content")) data["content"] else ""

            Log.d("mlq", "sendNotification type:$type body:$body content:$content deeplink:$deeplink message_id:$messageId")
            ReportTracker.recordNotification(title, body, messageId)
            // A deeplink without an authority part, such as an empty one, leaves the authority
            // extra off the intent.
            val uri = Uri.parse(deeplink)

            val intent = Intent(this, FirebaseBroadcastReceiver::class.java)
            val authority = uri.authority
            if (authority != null) { intent.putExtra("authority", authority) }
            // Seconds since the epoch, used both as an extra and as the PendingIntent request
            // code. Messages arriving in different seconds get distinct codes, so
            // FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier notification's intent.
            // Any value up to 2,147,483,647 survives toInt unchanged.
            val id = System.currentTimeMillis()/1000
            intent.putExtra("id",id)
            intent.putExtra("title", title)
            intent.putExtra("body", body)
            intent.putExtra("message_id", messageId ?: "")
            intent.putExtra("type", type)
            intent.putExtra("content", content)

            // Android 12 and later require every PendingIntent to declare its mutability, so the
            // immutable flag is added there.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(this, id.toInt(), intent, flag)
            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.notify_icon)
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                // The icon field only switches the large icon on; the bitmap is always the bundled
                // notify_icon resource.
                if (!icon.isNullOrEmpty()) { setLargeIcon(bmp) }
                if (!title.isNullOrEmpty()) { setContentTitle(title) }
                if (!body.isNullOrEmpty()) { setContentText(body) }
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pendingIntent)
            }
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "Message", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 means each new message replaces the notification currently shown
            // instead of adding another one.
            notificationManager.notify(0, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
