/*
 * One-shot layout listener that records, on the activity, the bottom edge of the visible part of
 * the view it is attached to, in screen coordinates.
 */
package app.onboarding.login

import android.graphics.Rect
import android.view.View
import com.drabetia.onboarding.login.LoginActivity

class BottomVisibilityListener(private val activity: LoginActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removes itself first, so later layout passes don't overwrite the stored value.
        view.removeOnLayoutChangeListener(this)
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        activity.loginButtonBottom = rect.bottom
    }
}
