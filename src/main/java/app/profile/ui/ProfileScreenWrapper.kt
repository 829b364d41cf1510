/*
 * Wraps a modifier, view model, changed mask and defaults mask as a Composer-and-Int function that
 * calls profileInfoSection with them.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.profile.details.ProfileActivityViewModel

class ProfileScreenWrapper(
    private val modifier: Modifier,
    private val viewModel: ProfileActivityViewModel,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The defaults mask is passed on unchanged, while changed gets bit 0 set, so 0b1000 becomes
     * 0b1001.
     */
    override fun invoke(composer: Composer, dirty: Int) {
        // Re-runs the section with the caller's changed flags
        profileInfoSection(
            modifier,
            viewModel,
            composer,
            updateChangedFlags(
changed or 0b0001),
            defaults
        )
    }
}
