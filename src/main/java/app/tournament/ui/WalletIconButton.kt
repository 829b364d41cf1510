/*
 * Draws the wallet icon as a clickable button. Tapping it runs OpenShareIntentAction, which starts
 * the intent built by the view model's gatewayPaymentFinder from the given context.
 */
package app.tournament.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.drabetia.prod.R
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

/**
 * Keeps the view model and context so that each composition can build the click action from them.
 */
class WalletIconButton(
    private val viewModel: TournamentViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Padding comes before clickable in the modifier chain, so the 16.dp end gap lies outside
        // the touch area. Role.Button marks the image as a button for accessibility services, and
        // contentDescription is null.
        Image(
            painter = painterResource(R.drawable.ic_wallet_),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable(role = Role.Button, onClick = OpenShareIntentAction(viewModel, context))
        )
    }
}
