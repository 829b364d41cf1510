/*
 * Draws a badge with centered white text over a stretched ribbon drawable, and draws nothing when
 * the text is null, empty or only whitespace.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R

@Composable
fun Ribbon(
    modifier: Modifier = Modifier,
    text: String?,
) {
    // isNullOrBlank smart-casts text to non-null inside this block.
    if (!text.isNullOrBlank()) {
        // FillBounds stretches the drawable to the box, which grows with the text but is never
        // smaller than 96 by 27 dp.
        Box(
            modifier = modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 96.dp, minHeight = 27.dp)
                .paint(
                    painter = painterResource(id = R.drawable.ic_high_match_ribbon_new),
                    contentScale = ContentScale.FillBounds,
                ),
        ) {
            // Text longer than 10 characters gets 18 dp start and 6 dp end padding. For example,
            // "Great Match!" (12) gets those values while "Top" gets 2 and 0. The length is
            // measured before trimming, so surrounding spaces count.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        start = if (text.length > 10) 18.dp else 2.dp,
                        end = if (text.length > 10) 6.dp else 0.dp,
                    )
                    .wrapContentSize(),
                text = text.trim(),
                fontWeight = FontWeight.W600,
                fontSize = 10.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
