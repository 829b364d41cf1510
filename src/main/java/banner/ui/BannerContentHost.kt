/*
 * Shows the winning card inside a white, elevated column that spans most of the screen width. Each
 * card event is forwarded unchanged to the matching caller handler.
 */
package banner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.drabetia.common.model.BannerResponse
import app.ui.widgets.ElevatedSurface
import winning.model.RelatedEvent
import winning.model.WinningCardResponse

@Composable
fun BannerContentHost(
    visible: Boolean,
    state: WinningCardResponse,
    onItemChange: (itemType: Int, newVal: RelatedEvent) -> Unit,
    onBannerClick: (model: BannerResponse) -> Unit,
    onDismiss: () -> Unit,
) {
    // The 0.92f fraction makes the surface 92% of the available width. The column inside then
    // fills that surface and takes only the height its content needs.
    ElevatedSurface(Modifier.fillMaxWidth(0.92f), 4.dp) {
        Column(
            modifier = Modifier
                .background(colorResource(android.R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The visible flag becomes the card's isWinner input. The event item type and value,
            // the clicked banner model and the close signal each go straight to the caller's
            // handlers.
            showWinningCard(
                isWinner = visible,
                modifier = Modifier,
                winningCardResponse = state,
                eventClicked = { itemType, value -> onItemChange(itemType, value) },
                bannerClicked = { onBannerClick(it) },
                winningCardClosed = { onDismiss() }
            )
        }
    }
}
