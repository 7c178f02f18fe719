// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
// (not served by any public Maven repository): a plain Service whose two callbacks the app overrides.
// Nothing here talks to Firebase; a test delivers a message by calling onMessageReceived itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    /** Called with a new registration token. */
    open fun onNewToken(token: String) {}

    /** Called for each message that reaches the app. */
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
