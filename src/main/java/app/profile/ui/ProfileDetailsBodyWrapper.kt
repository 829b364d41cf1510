/*
 * Wraps a stored item and changed mask as a Composer-and-Int function that calls
 * paymentMethodSection with bit 0 of the mask set.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import id.wallet.TransactionHistoryItem

class ProfileDetailsBodyWrapper(
    private val details: TransactionHistoryItem,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * For example, a changed value of 0b0110 becomes 0b0111 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, dirty: Int) {
        // Re-runs the section with the caller's changed flags
        paymentMethodSection(
            details,
            composer,
            updateChangedFlags(
changed or 0b0001)
        )
    }
}
