/*
 * Lays out one horizontal strip over a brush background: a fixed 24 dp icon at the start, the
 * caller's text in the middle and an optional badge label at the end. All three are vertically
 * centred, and both texts share the same color.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import com.drabetia.prod.R

/**
 * The star-team prompt row: a star icon, the text, and a "Pick star team" badge while enabled.
 */
@Composable
fun PickStarTeamPrompt(modifier: Modifier, text: String, brush: Brush, color: Color, isEnable: Boolean) {
    // The background is applied before the padding, so the brush also fills the 16 by 12 dp
    // padding around the content.
    Row(
        modifier = modifier.background(brush).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description leaves the icon out of accessibility reading.
        Image(painterResource(R.drawable.ic_pick_star_team), null, Modifier.size(24.dp))
        // weight(1f) gives the text whatever width the icon and badge leave, so a long text wraps
        // instead of pushing the badge off the row.
        AppText(
            text = text,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // When isEnable is false the badge is not composed at all, and the text widens into its
        // space.
        if (isEnable) {
            AppText(text = stringResource(R.string._pick_star_team), color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
