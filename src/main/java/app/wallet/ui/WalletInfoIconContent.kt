/*
 * Shows a round info icon that fills the parent's height and has 4dp of start padding. Each time
 * the icon is composed, a new PromotionalSubtitleAction is built from the view model, the activity
 * and the learn-more callback, and used as its click handler.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R

class WalletInfoIconContent(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
    private val onLearnMore: () -> Unit,
) {
    @Composable
    operator fun invoke(label: String) {
        // clickable comes before padding in the chain, so the 4dp start gap is part of the tap
        // area.
        Image(
            painter = painterResource(R.drawable.ic_info_round),
            contentDescription = null,
            modifier =
            Modifier
                .fillMaxHeight()
                .clickable(onClick = PromotionalSubtitleAction(viewModel, activity, onLearnMore))
                .padding(start = 4.dp),
        )
    }
}
