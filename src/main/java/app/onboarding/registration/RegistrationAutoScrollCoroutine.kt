package app.onboarding.registration

import androidx.lifecycle.lifecycleScope
import com.drabetia.onboarding.registration.RegistrationActivity
import kotlinx.coroutines.delay

class RegistrationAutoScrollCoroutine(private val activity: RegistrationActivity) {

    /**
     * Waits the delay, advances one page, then relaunches itself in lifecycleScope, so each step
     * schedules the next while the activity is started.
     */
    suspend fun scrollNext() {
        delay(activity.autoScrollDelayMillis)

        // Wrap around to the first page after the last one
        if (activity.binding.viewPagerLogin.currentItem == activity.bannerCount - 1) {
            activity.binding.viewPagerLogin.currentItem = 0
        } else {
            activity.binding.viewPagerLogin.currentItem = activity.binding.viewPagerLogin.currentItem + 1
        }

        // Schedule the next scroll step
        activity.lifecycleScope.launchWhenStarted { scrollNext() }
    }
}
