/*
 * Draws a round info icon that fills its slot. Tapping it stores the withdraw-balance explanation
 * in the view model, then runs the caller's click action.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class InfoIconContent(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
    private val onClick: () -> Unit,
) :
    Lambda<Unit>(3),
    Function3<String, Composer?, Int, Unit> {
    override fun invoke(it: String, composer: Composer?, changed: Int) {
        // The icon is drawn unless the changed flags masked with 81 equal exactly 16 and the
        // composer reports it may skip. In that case skipToGroupEnd keeps the earlier output.
        if ((changed and 81 xor 16) != 0 || !composer!!.skipping) {
            // Because clickable comes before padding, the touch area covers the full size while
            // the image is inset 4dp from the start.
            Image(
                painterResource(R.drawable.ic_info_round),
                null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = WithdrawBalanceInfoClick(viewModel, activity, onClick))
                    .padding(start = 4.dp),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
