package app.onboarding.login

import com.drabetia.onboarding.login.LoginActivity

// Scrolls the content up by the distance the given position covers below the tracked bottom edge.
class ScrollOffsetUpdater(private val activity: LoginActivity) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // Example: bottom 900 and value 700 store 200, then scrollY becomes 200 plus otpLength.
        activity.otpFieldCount = activity.loginButtonBottom - value
        activity.binding.contentLayout.scrollY = activity.otpFieldCount + activity.otpLength
    }
}
