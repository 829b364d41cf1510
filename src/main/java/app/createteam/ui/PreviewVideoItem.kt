/*
 * Lays out one team member as a column: a circular, cropped network thumbnail with an optional
 * role badge over its top-end corner, then a centred title cut to maxLines. The image size and
 * text size arrive as plain numbers and become dp and sp here.
 */
package app.createteam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sysavan.ContestRole
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage

/**
 * One video of a previewed team: its round thumbnail, a "C" or "VC" badge for the captain and
 * vice captain when [showType] is set, and its title under it.
 */
@Composable
fun PreviewVideoItem(
    modifier: Modifier,
    thumbnail: String,
    title: String,
    type: ContestRole,
    imageSize: Int,
    textSize: Int,
    showType: Boolean,
    maxLines: Int,
) {
    // The column is 24 dp wider than the image so the title has room on both sides; with imageSize
    // 48 the column is 72 dp wide and the title wraps inside that.
    Column(modifier = modifier.width((imageSize + 24).dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            // The Box stacks the badge on the image; clip(CircleShape) after size makes the
            // thumbnail round, and Crop fills that circle without empty bands.
            NetworkImage(
                imageUrl = thumbnail,
                modifier = Modifier.size(imageSize.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // No badge when showType is false or the role is None; Captain shows "C" and every
            // other role shows "VC".
            if (showType && type != ContestRole.None) {
                AppText(
                    text = if (type == ContestRole.Captain) "C" else "VC",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(ColorTokens.Primary, CircleShape)
                        .padding(horizontal = 4.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // With maxLines 1, a title longer than the column becomes a single line ending in an
        // ellipsis.
        AppText(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            fontSize = textSize.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}
