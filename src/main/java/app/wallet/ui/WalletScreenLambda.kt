/*
 * Restart block for WalletScreen. It keeps the view model, the back action, the original changed
 * flags and the defaults. When invoked, it calls WalletScreen again with 1 ORed into those flags
 * through updateChangedFlags, ignoring the flags argument it receives.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class WalletScreenLambda(
    private val viewModel: WalletViewModel,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Restarts the composable with the arguments it was first called with.
    override fun invoke(composer: Composer, flags: Int) =
        WalletScreen(viewModel, onBack, composer, updateChangedFlags(changed or 1), defaults)
}
