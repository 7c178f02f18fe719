package com.task.money.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.task.money.ui.activity.SplashActivity

/**
 * Receives the tap on a push notification (see MyFirebaseMessagingService) and opens the app
 * through SplashActivity, handing on the extras under the keys SplashActivity reads.
 */
class FirebaseBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("deeplink", intent.getStringExtra("authority"))
            putExtra("type", intent.getStringExtra("type"))
            putExtra("content", intent.getStringExtra("content"))
            putExtra("title", intent.getStringExtra("title"))
        })
    }
}
