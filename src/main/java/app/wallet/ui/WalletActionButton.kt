/*
 * Wraps the balance row from WalletBalanceContent2 in a rounded, padded Surface whose tap runs
 * LaunchRequestAction with the given launcher and DepositRequest, while the text and inline
 * symbols pass straight through.
 */
package app.wallet.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.wallet.ui.DepositRequest

@Composable
fun WalletActionButton(
    launcher: ManagedActivityResultLauncher<DepositRequest, Boolean>,
    request: DepositRequest,
    text: String,
    infoSymbols: Map<String, InlineTextContent>
) {
    // clip precedes clickable so the ripple keeps the 4 dp corners, and the padding lies inside
    // the touch area.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = LaunchRequestAction(launcher, request))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        WalletBalanceContent2(text, infoSymbols)
    }
}
