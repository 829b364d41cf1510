/*
 * Restart block for ActivityToolbar. It keeps the view model, the back action, the original
 * changed flags and the defaults. Each invocation calls ActivityToolbar again with 1 ORed into
 * those flags via updateChangedFlags, and the incoming flags are not used.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class WalletScreenWithTopBar(
    private val viewModel: WalletViewModel,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Restarts the composable with the arguments it was first called with.
    override fun invoke(composer: Composer, flags: Int) =
        ActivityToolbar(viewModel, onBack, composer, updateChangedFlags(changed or 1), defaults)
}
