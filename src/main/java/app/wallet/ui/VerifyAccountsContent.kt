/*
 * Shows a full-size, rounded, clickable panel with a "verify accounts" title and a description,
 * centred vertically. Tapping anywhere on the panel runs OpenKycAction, which opens the KYC
 * details screen from the given activity.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

@Composable
fun VerifyAccountsContent(
    activity: Activity
) {
    // The order of modifiers matters here. The clip comes before clickable, so the press ripple is
    // cut to the 4dp rounded corners. The padding comes after clickable, so the 16dp side margins
    // still respond to taps.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                onClick = OpenKycAction(activity)
            )
            .padding(horizontal = 16.dp),
    ) {
        // This spacer and the one at the bottom have equal weights, so they split the free height
        // evenly and keep the two texts centred vertically.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string._verify_accounts),
            color = ColorTokens.PromptTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(R.string._verify_accounts_desc),
            color = ColorTokens.PromptTextColor,
            fontSize = 12.sp,
        )
        // This spacer mirrors the top one, and together they centre the text block.
        Spacer(modifier = Modifier.weight(1f))
    }
}
