/*
 * Draws a tappable chip: a small circular image loaded from a URL next to a label of up to two
 * lines. A bordered Surface holds a Row, which clips its corners and takes clicks, and the image
 * is loaded through Glide.
 */
package app.ui.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ChipItem(
    title: String,
    imageUrl: String,
    onChipItemClicked: () -> Unit
) {
    // Padding comes before the border, so the 8dp start gap and 16dp top gap sit outside the
    // outline and space chips apart.
    Surface(
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 16.dp,
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color._border_storke),
                shape = RoundedCornerShape(8.dp)
            )
    ) {

        // Clipping before clickable keeps the press ripple inside the same 8dp rounded corners as
        // the border.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    onChipItemClicked()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is 28dp, has 4dp side and 8dp vertical padding, and is cropped to fill a
            // circle.
            GlideImage(
                imageModel = { imageUrl },
                modifier = Modifier
                    .padding(
                        horizontal = 4.dp,
                        vertical = 8.dp
                    )
                    .size(28.dp)
                    .clip(CircleShape),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop)
            )
            // Only end padding is needed because the image's side padding already separates them;
            // longer titles end in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        end = 4.dp
                    ),
                color = colorResource(id = R.color.pale_sky),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

        }
    }
}
