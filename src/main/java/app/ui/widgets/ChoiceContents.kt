/*
 * Holds ready-made composable lambdas for a two-way choice: a yes label and a no label, styled
 * alike but each with its own colour token, plus slots that draw nothing. Each value is created
 * once along with the object, so callers can pass the same lambda into any content slot that takes
 * this shape.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/**
 * Composable contents: "yes" and "no" labels, an empty list slot and two empty slots.
 */
object ChoiceContents {

    /**
     * "Yes" label centered in a full-width box.
     */
    val yesContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Modifier.align(Alignment.Center) overrides the box's TopStart alignment for this
            // child, and because the box fills the width, the label is centred across the full
            // width. includeFontPadding = false removes Android's extra font padding, so the
            // height of the 13sp text follows its glyphs closely.
            Text(
                text = stringResource(R.string.yes),
                modifier = Modifier.align(Alignment.Center),
                color = ColorTokens.yesLabel,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }

    /**
     * "No" label centered in a full-width box.
     */
    val noContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // This uses the same layout as the yes label, and only the string and colour token
            // differ, so a style change must be made in both places to keep them matched.
            Text(
                text = stringResource(R.string.no),
                modifier = Modifier.align(Alignment.Center),
                color = ColorTokens.noLabel,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }

    /**
     * Empty box; the list is not rendered.
     */
    val listContent: @Composable (List<*>) -> Unit = { _ ->
        Box(contentAlignment = Alignment.TopStart) {
        }
    }

    /**
     * This emits no layout nodes, so a slot filled with it draws nothing and takes no space.
     */
    val emptyContentOne: @Composable () -> Unit = {
    }

    /**
     * This behaves the same as emptyContentOne, as a separate value that also renders nothing.
     */
    val emptyContentTwo: @Composable () -> Unit = {
    }
}
