/*
 * Posts a notification with a title and expandable text, which opens the intent built by
 * IntentFactory when tapped. On Android O and later, one channel is cached in this object and
 * registered before each post.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import app.intent2.IntentFactory
import com.drabetia.prod.R
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder

object NotificationHelper {
    var channel: NotificationChannel? = null

    @JvmStatic
    fun showNotification(
        intentFactory: IntentFactory,
        notificationManager: NotificationManager,
        context: Context,
        notificationTitle: String,
        notificationContent: String
    ) {
        val CHANNEL_ID = "Tube11ChannelId"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Alerts"
            if (channel == null) {
                channel = NotificationChannel(
                    CHANNEL_ID,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            }

            notificationManager.createNotificationChannel(channel!!)
        }
        val builder = Builder(context, CHANNEL_ID)
        builder.setCategory("msg")
        builder.setSmallIcon(R.drawable.better_app_logo)
        builder.setContentTitle(notificationTitle)
        builder.setAutoCancel(true)
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.main_color))
        // Request code 0 with FLAG_UPDATE_CURRENT makes equal intents share one PendingIntent, and
        // the newest intent replaces its extras. FLAG_IMMUTABLE sets the required mutability.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            0,
            intentFactory.buildSecondaryIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))
        val style = BigTextStyle()
        // The body appears only as big text, because the builder never gets content text.
        style.bigText(notificationContent)
        builder.setStyle(style)
        // The current time, truncated to an int, serves as the ID, so successive posts normally
        // get distinct IDs and do not replace each other.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
