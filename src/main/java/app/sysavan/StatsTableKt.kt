/*
 * Lays out three statistics side by side in a padded row, each column stacking a title above its
 * value. The first statistic's value comes in two parts. It is shown as the first part in 18sp,
 * then a slash and the second part in smaller secondary-coloured text; for example "7" and "11"
 * give "7/11". The other two wrap their plain strings in unstyled annotated strings, so every
 * column goes through StatRow.
 */
package app.sysavan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText

@Composable
fun StatsTable(
    modifier: Modifier,
    firstItemValues: Pair<String, Pair<String, String>>,
    secondItemValues: Pair<String, String>,
    thirdItemValues: Pair<String, String>
) {
    // SpaceBetween pushes the first column to the start edge and the last to the end, with the
    // middle one placed in the space left between them.
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val title = firstItemValues.first
        val firstValue = buildAnnotatedString {
            // Color.Unspecified in a span leaves the colour to the surrounding text style.
            withStyle(SpanStyle(color = Color.Unspecified, fontSize = 18.sp)) {
                append(firstItemValues.second.first)
            }
            withStyle(SpanStyle(color = ColorTokens.secondaryText, fontSize = 14.sp)) {
                append("/" + firstItemValues.second.second)
            }
        }

        StatRow(title = title, value = firstValue)
        StatRow(title = secondItemValues.first, value = (buildAnnotatedString {
            append(secondItemValues.second)
        }))
        StatRow(title = thirdItemValues.first, value = (buildAnnotatedString {
            append(thirdItemValues.second)
        }))
    }
}

@Composable
fun StatRow(title: String, value: AnnotatedString) {
    Column {
        AppText(
            text = title,
            color = ColorTokens.secondaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // Spans that set their own font size override this 14sp, so the first statistic's 18sp and
        // 14sp parts keep their sizes.
        AppText(
            text = value,
            color = Color.Unspecified,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
