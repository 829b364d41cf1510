/*
 * Receives Firebase Cloud Messaging pushes and tokens for the app. Incoming data payloads are
 * copied into a Bundle and offered to CleverTap, which builds its own notification when the push
 * came from CleverTap. Other pushes are shown from their notification title and body through
 * NotificationHelper, using the injected NotificationManager and IntentFactory. New tokens are
 * written to tokenRepository when one is set.
 */
package com.drabetia.coreessentials.pushnotification

import android.app.NotificationManager
import android.os.Bundle
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import app.messaging.BetterFirebaseMessagingServiceBase
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.intent2.IntentFactory
import javax.inject.Inject
import app.notification.NotificationHelper
import app.session.TokenStore

@AndroidEntryPoint
class BetterFirebaseMessagingService : BetterFirebaseMessagingServiceBase() {

    /**
     * Not injected; while it is null, onNewToken drops the token through the safe call.
     */
    @JvmField
    var tokenRepository: TokenStore? = null

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var homeFinder: IntentFactory

    override fun onCreate() {
        super.onCreate()
        Log.d(
            BetterFirebaseMessagingService::class.simpleName,
            "Oncreate **** "
        )
    }

    fun showNotification(title: String?, body: String?) {
       // Pushes with a missing title or body are skipped without any log.
       if (title != null && body != null){
           NotificationHelper.showNotification(
               homeFinder,
               notificationManager, this, title, body)
       }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(
            BetterFirebaseMessagingService::class.simpleName,
            "Notification received ****** $remoteMessage"
        )

        val message: Map<String, String> = remoteMessage.data
        try {
            // An empty data map skips CleverTap entirely and goes straight to the notification
            // payload after the try.
            if (message.isNotEmpty()) {

                // CleverTap reads the push as a Bundle, so each data pair is copied in as a string
                // extra.
                val remoteMessageData = Bundle()
                message.entries.forEach { entry ->
                    remoteMessageData.putString(entry.key, entry.value)
                }

                val cleverTapPushNotificationFilter =
                    CleverTapAPI.getNotificationInfo(remoteMessageData)

                if (cleverTapPushNotificationFilter.fromCleverTap) {
                    // Show notification only from CleverTap SDK
                    CleverTapAPI.createNotification(
                        applicationContext,
                        remoteMessageData
                    )

                } else {
                    // This is not notification from CleverTap
                    // Handle FCM notifications

                    remoteMessage.notification?.let {
                        showNotification(it.title, it.body)
                        // Shown here; the handling after the try is for messages without data.
                        return
                    } ?: Log.d(
                        BetterFirebaseMessagingService::class.simpleName,
                        "Notification received ****** ${remoteMessage.notification}"
                    )
                }
            }

        }catch (error:Throwable){
            // Any error here is only logged, and control falls through to show the notification
            // payload, if there is one.
            Log.d(
                BetterFirebaseMessagingService::class.simpleName,
                "Error parsing FCM message"
            )
        }

        // Handle FCM notifications
        remoteMessage.notification?.let {
            // Reached for empty data, for CleverTap pushes, for non-CleverTap pushes with no
            // notification payload (which log a second time here), and after a caught error.
            showNotification(it.title, it.body)
        } ?: Log.d(
            BetterFirebaseMessagingService::class.simpleName,
            "Notification received ****** ${remoteMessage.notification}"
        )
    }

    override fun onNewToken(tokenString: String) {
        Log.d(
            BetterFirebaseMessagingService::class.simpleName,
            "BetterFirebaseMessagingService ****** $tokenString"
        )


        this.tokenRepository?.token = tokenString

    }
}
