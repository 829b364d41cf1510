package app.payments.inject

import androidx.activity.OnBackPressedCallback
import com.drabetia.payments.ui.WithdrawEarningsActivity

/**
 * Handles back presses on the withdraw earnings screen.
 */
class WithdrawBackCallback(private val activity: WithdrawEarningsActivity) : OnBackPressedCallback(true) {
    /**
     * The callback is created enabled, so it takes over back presses from registration and passes
     * the verification result instead of closing plainly.
     */
    override fun handleOnBackPressed() = activity.finishWithResult(activity.isVerificationSuccess)
}
