/*
 * Calls BetterFirebaseMessagingService directly on a service that Robolectric builds, with no real
 * delivery. The first test wraps a Bundle in a RemoteMessage whose gcm.n keys form its
 * notification block. It then reads the NotificationManager's shadow to check that exactly one
 * notification was posted, with the title, the expanded body and a tap that opens
 * HomeContainerActivity. The second test passes a token to onNewToken and reads it back from the
 * session store in the app's Hilt component.
 */
package onboarding

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.drabetia.coreessentials.pushnotification.BetterFirebaseMessagingService
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** A push with a notification block shows one notification; a tap opens the app's home; a new token is kept. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun aPushShowsOneNotificationThatOpensHome() {
        val service = Robolectric.buildService(BetterFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Match starts")
            putString("gcm.n.body", "The final begins in 10 minutes")
            putString("event_id", "101")
        }))

        val manager = AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Match starts", shown[0].extras.getString("android.title"))
        // The body is read from the big-text extra, which is where an expanded text style puts it.
        assertEquals("The final begins in 10 minutes", shown[0].extras.getCharSequence("android.bigText").toString())
        // savedIntent is the intent inside the PendingIntent, which names the screen that a tap
        // opens.
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(HomeContainerActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun aNewTokenIsKeptInTheTokenStore() {
        val service = Robolectric.buildService(BetterFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        val component = (AppRun.app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponentImpl
        assertEquals("fcm-token-1", component.sessionStoreProvider.get().token)
    }
}
