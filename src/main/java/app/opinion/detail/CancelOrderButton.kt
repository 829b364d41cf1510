/*
 * Draws the header row of the cancel-order dialog: a semibold title and a close icon. Tapping the
 * icon builds a DismissDialogAction for the given view model and calls it, which sets the view
 * model's isLoading to false. The composable keeps no state of its own, so every effect goes
 * through the view model.
 */
package app.opinion.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.theme.ColorTokens.closeIconTint as CloseIconTint
import app.theme.ColorTokens.TitleTextColor as TitleTextColor

@Composable
fun CancelOrderButton(viewModel: OpinionDetailsViewModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The Box's TopCenter default is overridden by each child's own align, so the title sits
        // at the bottom end and the icon at the center start.
        AppText(
            text = stringResource(R.string._cancel_order),
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.BottomEnd)
                .wrapContentSize(),
            color = TitleTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_x_circle),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .align(Alignment.CenterStart)
                .clickable {
                    // A new action object is made on every tap, and the trailing parentheses
                    // invoke it at once.
                    DismissDialogAction(viewModel = viewModel)()
                },
            tint = CloseIconTint
        )
    }
}
