/*
 * Stores, once, the on-screen bottom edge of a laid-out view in the activity's skipButtonBottom,
 * which ScrollPositionHandler subtracts from when shifting the scroll view.
 */
package app.onboarding.registration

import android.graphics.Rect
import android.view.View
import com.drabetia.onboarding.registration.RegistrationActivity

class LayoutBottomListener(private val activity: RegistrationActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means only the first layout pass is measured, so later relayouts
        // cannot overwrite the stored value.
        view.removeOnLayoutChangeListener(this)
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        activity.skipButtonBottom = rect.bottom
    }
}
