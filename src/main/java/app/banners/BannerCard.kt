/*
 * Draws one banner as a full-width image loaded from a URL, cropped and rounded at 4 dp. A tap
 * reports the banner's index, not its URL, so the caller looks up its own data.
 */
package app.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

object BannerCard {

    @Composable
    fun Banner(
        bannerImageUrl: String,
        bannerIndex: Int,
        onBannerClicked: Function1<Int, Unit>
    ) {
        // The painter is remembered for this URL, so recomposing the card does not start a new
        // image load.
        val painter = rememberAsyncImagePainter(bannerImageUrl)
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the image the whole row width. clip comes before clickable, so the
            // tap ripple stays inside the rounded corners.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = { onBannerClicked.invoke(bannerIndex) }),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
    }
}
