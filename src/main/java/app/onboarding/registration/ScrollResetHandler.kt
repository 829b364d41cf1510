/*
 * Undoes ScrollPositionHandler's shift: ignoring its argument, it returns the scroll view to the
 * top and clears pendingIndex.
 */
package app.onboarding.registration

import com.drabetia.onboarding.registration.RegistrationActivity

class ScrollResetHandler(private val activity: RegistrationActivity) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // Zero pendingIndex means no shift is applied, so nothing is reset.
        if (activity.pendingIndex != 0) {
            activity.binding.scrollView.scrollY = 0
            activity.pendingIndex = 0
        }
    }
}
