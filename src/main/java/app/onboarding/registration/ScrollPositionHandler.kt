/*
 * Shifts the registration scroll view from a given position: pendingIndex becomes skipButtonBottom
 * minus it, and scrollY is that plus maxCodeLength.
 */
package app.onboarding.registration

import com.drabetia.onboarding.registration.RegistrationActivity

class ScrollPositionHandler(private val activity: RegistrationActivity) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // E.g. skipButtonBottom 900 and it 700 give pendingIndex 200.
        activity.pendingIndex = activity.skipButtonBottom - it
        activity.binding.scrollView.scrollY = activity.pendingIndex + activity.maxCodeLength
    }
}
