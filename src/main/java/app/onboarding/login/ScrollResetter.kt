/*
 * Resets the content scroll to the top when a tracked offset is set, then sets that offset back to
 * zero.
 */
package app.onboarding.login

import com.drabetia.onboarding.login.LoginActivity

class ScrollResetter(private val activity: LoginActivity) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        if (activity.otpFieldCount != 0) {
            activity.binding.contentLayout.scrollY = 0
            activity.otpFieldCount = 0
        }
    }
}
