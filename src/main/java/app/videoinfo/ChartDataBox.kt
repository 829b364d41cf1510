/*
 * Lays out one figure from a ChartDataBoxModel, taking its icon, label, value and value colour
 * from the model and holding no state, so the caller controls placement only through the modifier
 * it passes.
 */
package app.videoinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText

/** One box of the views chart's figures: its icon and label, then the value in its colour. */
@Composable
internal fun ChartDataBox(modifier: Modifier, data: ChartDataBoxModel) {
    // The 8 dp padding is added after the caller's modifier, so it sits inside any size or
    // background the caller set.
    Column(modifier.padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative: with a null contentDescription, accessibility services skip
            // it and read only the label.
            Image(painterResource(data.drawableIcon), contentDescription = null, modifier = Modifier.size(16.dp))
            AppText(data.drawableText, Modifier.padding(start = 4.dp), fontSize = 12.sp, color = ColorTokens.TextSecondary)
        }
        // At 14 sp and medium weight the value is larger than the 12 sp label, so it reads as the
        // main figure.
        AppText(data.value, Modifier.padding(top = 4.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium, color = data.valueColor)
    }
}
