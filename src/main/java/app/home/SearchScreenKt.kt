/*
 * Shows a single text label from string resources, centred in a ConstraintLayout that fills the
 * available width and height.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens as AppColors

@Composable
fun SearchScreen() {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // Only one reference is needed, because the layout has a single child.
        val (label) = createRefs()

        // The 12 dp padding sits outside the wrap-content modifiers, so it surrounds the text,
        // which is measured at its own size inside it.
        Text(
            text = stringResource(id = R.string._search_screen),
            modifier = Modifier
                .constrainAs(label) {
                    // Linking the opposite edges in both directions centres the label inside the
                    // parent, both horizontally and vertically.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(12.dp)
                .wrapContentWidth()
                .wrapContentSize(),
            color = AppColors.SearchText,
            textAlign = TextAlign.Center,
        )
    }
}
