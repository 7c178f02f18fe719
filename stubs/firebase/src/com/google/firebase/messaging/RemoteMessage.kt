// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: the data
// payload and the optional notification payload of one push message.
package com.google.firebase.messaging

class RemoteMessage(
    val data: MutableMap<String, String> = mutableMapOf(),
    val notification: Notification? = null
) {
    /** The notification payload; only its body is read. */
    class Notification(val title: String? = null, val body: String? = null)
}
