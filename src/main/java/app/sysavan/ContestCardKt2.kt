/*
 * Renders a full-width contest card whose body is delegated to DalteTiaBody inside a padded,
 * clickable elevated surface. A ribbon badge is drawn near the top-end corner only when the
 * model's ribbon text is non-blank. That badge is tinted only for the "HEAD2HEAD" contest type.
 * ContestLabel is a separate small helper that puts an icon beside semibold 12sp label text.
 */
package app.sysavan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.daltetia.ContestModel
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel

@Composable
fun ContestCard(
    modifier: Modifier = Modifier,
    contestModel: ContestModel,
    onButtonClicked: () -> Unit,
    onClicked: () -> Unit,
    viewModel: DalteTiaViewModel
) {
    // Box stacks its children in order, so the surface emitted after the ribbon is painted over it
    // where they overlap. The ribbon is inset 8dp from the end while the surface is inset 16dp, so
    // an 8dp strip of the ribbon lies beyond the surface's end edge.
    Box(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Only the exact string "HEAD2HEAD" gets a filter; SrcIn keeps the drawable's shape but
        // replaces its colours with the tint. Any other type leaves the filter null, so the
        // drawable keeps its own colours.
        val colorFilter = if (contestModel.type == "HEAD2HEAD") {
            ColorFilter.tint(
                ColorTokens.headToHeadTint,
                blendMode = BlendMode.SrcIn
            )
        } else {
            null
        }
        // Null, empty and whitespace-only ribbon text all skip the badge entirely.
        if (!contestModel.ribbon.isNullOrBlank()) {
            // Modifier order sets the layout. The top and end padding before paint moves the
            // background 24dp down and 8dp in, and FillBounds stretches the drawable over whatever
            // size follows. The 16dp horizontal padding after paint widens the painted area 32dp
            // beyond the text, and height fixes the badge at 16dp.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = 24.dp,
                        end = 8.dp,
                    )
                    .paint(
                        painter = painterResource(id = R.drawable.ic_high_match_ribbon_new),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = colorFilter
                    )
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopEnd)
                    .height(16.dp)
            ) {
                // The extra 12dp start padding shifts the centred text toward the end of the
                // ribbon.
                AppText(
                    text = contestModel.ribbon,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize()
                        .padding(start = 12.dp),
                    color = Color.Unspecified,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The 16dp top inset starts the surface 8dp above the ribbon's 24dp offset.
        ElevatedSurface(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
        ) {
            // Clickable comes before the 12dp padding, so taps anywhere in the padded interior
            // fire onClicked; onButtonClicked is not used here but handed on to DalteTiaBody.
            ConstraintLayout(
                modifier = Modifier
                    .clickable { onClicked() }
                    .padding(dimensionResource(id = R.dimen.dimen_12_dp))
            ) {
                DalteTiaBody(viewModel, onButtonClicked, contestModel)
            }
        }

    }
}

@Composable
fun ContestLabel(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String
) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services skip the icon, leaving the text
        // to carry the meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
        AppText(
            text = text,
            modifier = Modifier.padding(4.dp),
            color = ColorTokens.labelText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
