/*
 * Renders a clickable card for tournament winnings. Tapping it launches the given launcher with
 * the beneficiary, and the inner layout is delegated to TournamentWinningsContent with the amount
 * and the inline content map.
 */
package app.wallet.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.model.BeneficiaryResponse

@Composable
fun TournamentWinningsCard(
    onSelect: ManagedActivityResultLauncher<BeneficiaryResponse, Boolean>,
    beneficiary: BeneficiaryResponse,
    details: Map<String, InlineTextContent>,
    amount: String,
) {
    // Modifier order matters here: clipping before clickable keeps the ripple inside the rounded
    // corners, and padding after clickable puts the padded area inside the tap target.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = BeneficiarySelectAction2(onSelect, beneficiary))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        content = { TournamentWinningsContent(details, amount) }
    )
}
