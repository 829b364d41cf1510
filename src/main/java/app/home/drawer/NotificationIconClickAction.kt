/*
 * Handles a tap on the notification icon, but only when the context is an Activity. It tracks the
 * tap under "notification_icon_clicked" and then opens NotificationsUiActivity. A non-Activity
 * context gets no tracking and no navigation.
 */
package app.home.drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.uinotifications.ui.NotificationsUiActivity

class NotificationIconClickAction(
    private val context: Context,
    private val viewModel: Tube11HomeViewModel
) : () -> Unit {
    override fun invoke() {
        // The smart cast to Activity from this check is what allows startActivity to be called
        // directly.
        if (context is Activity) {
            viewModel.analyticsGateway.trackScreen(
                "notification_icon_clicked"
            )
            if (context !is Activity) {
                throw IllegalArgumentException("Context must be activity context.")
            }
            context.startActivity(
                Intent(
                    context,
                    NotificationsUiActivity::class.java
                )
            )
        }
    }
}
