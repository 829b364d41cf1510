/*
 * Stacks the popup's background image above its claim button. A tap hands the whole popup data
 * back to the caller, and the end of the button's countdown calls timerOver.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.PopupData
import app.ui.widgets.NetworkImage

/** The home popup's body: its image and the claim button with its countdown. */
@Composable
fun EventsUiState(popupData: PopupData, timerOver: () -> Unit, dialogClicked: (PopupData) -> Unit) {
    Column {
        // Spans the full width; the image's height is left to NetworkImage.
        NetworkImage(popupData.bgImageUrl, Modifier.fillMaxWidth())
        // The button's title and subtitle come from the popup's button fields.
        ClaimButton(
            onClick = { dialogClicked(popupData) },
            title = popupData.buttonTitle,
            message = popupData.buttonSubTitle,
            onTimerOver = timerOver,
        )
    }
}
