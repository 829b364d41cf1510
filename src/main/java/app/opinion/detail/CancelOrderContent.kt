/*
 * Renders the footer of the cancel-order dialog: a 1 dp divider, a 12 dp gap, then a white button
 * aligned to the end with the cancel-order label. The button's click goes to ConfirmCancelAction.
 * That action runs the caller's onClick first and only then sets the view model's isLoading to
 * false. So the caller's handler runs while the flag still holds its earlier value.
 */
package app.opinion.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import com.drabetia.prod.R
import app.theme.ColorTokens.buttonText as ButtonContentColor
import app.theme.ColorTokens.DividerColor as DividerColor

@Composable
fun CancelOrderContent(
    onClick: () -> Unit,
    viewModel: OpinionDetailsViewModel,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth()
    ) {
        Divider(color = DividerColor, thickness = 1.dp)
        Spacer(modifier = Modifier.height(12.dp))
        // A null elevation removes the Material shadow, so the button lies flat on the white
        // background like a text button.
        Button(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 8.dp),
            onClick = ConfirmCancelAction(onClick = onClick, viewModel = viewModel),
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = ButtonContentColor
            )
        ) {
            Text(text = stringResource(R.string.cancel_order))
        }
    }
}
