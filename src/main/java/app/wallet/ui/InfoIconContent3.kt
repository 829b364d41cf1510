/*
 * Draws the round info icon, filling its space, with a 4 dp start padding applied after clickable
 * so it falls inside the tappable area. A tap stores the deposit balance subtitle as the view
 * model's infoText and then calls onInfoClick.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R

@Composable
internal fun InfoIconContent3(
    viewModel: WalletViewModel,
    activity: Activity,
    onInfoClick: () -> Unit,
    it: String
) {
    Image(
        modifier = Modifier.fillMaxSize(1.0f)
            .clickable {
                // infoText is set before onInfoClick runs, so the callback already finds the new
                // text in the view model.
                viewModel.infoText = activity.getString(R.string._deposit_balance_subtitle)
                onInfoClick()
            }
            .padding(start = 4.dp),
        painter = painterResource(id = R.drawable.ic_info_round),
        contentDescription = null
    )
}
