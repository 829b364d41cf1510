package app.onboarding.login

import androidx.lifecycle.lifecycleScope
import com.drabetia.onboarding.login.LoginActivity
import kotlinx.coroutines.delay

// Waits, moves the pager to the next page (wrapping back to the first one) and schedules the next step.
suspend fun LoginActivity.autoScroll() {
    // The delay paces every step, including the first, so a banner is never skipped immediately.
    delay(retryDelayMillis) 
    
    val displayedBinding = binding
    val viewPager = displayedBinding.viewPagerLogin
    // After the last banner the pager wraps to the first, cycling endlessly.
    if (viewPager.currentItem == bannerCount - 1) {
        viewPager.currentItem = 0
    } else {
        viewPager.currentItem = viewPager.currentItem + 1
    }
    // Schedule the next auto-scroll step
    lifecycleScope.launchWhenStarted { autoScroll() }
}
