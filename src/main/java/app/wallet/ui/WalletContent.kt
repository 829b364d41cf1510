/*
 * Wraps PromotionalAmountContent in a rounded, clickable surface, so that a tap runs
 * WalletWithdrawAction with the wallet view model and the activity.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.viewmodel.WalletViewModel

@Composable
fun WalletContent(
    viewModel: WalletViewModel,
    activity: Activity,
    promotionalText: String,
    amounts: Map<String, InlineTextContent>,
) {
    // The clip is applied before clickable to bound the ripple to rounded corners. The padding
    // comes after clickable, so the 12dp by 8dp inset is part of the touch target.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                onClick = WalletWithdrawAction(
                    viewModel,
                    activity
                )
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        PromotionalAmountContent(promotionalText, amounts)
    }
}
