/*
 * Draws a full-width top app bar with no elevation for this home screen. Its content is one Box
 * whose three children are each aligned on their own: a leading icon button at the start, a
 * centered row holding a toolbar image and a bold title, and a row of two icon buttons at the end.
 * Because the children overlap inside the Box instead of sharing a Row, the title stays centered
 * however wide the side groups are. Text color and bar background come from theme tokens imported
 * under local aliases.
 */
package app.home.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.prod.R
import app.theme.ColorTokens.textPrimary as AdaptiveColor
import app.theme.ColorTokens.Surface as ToolbarBackground
import app.ui.widgets.AppText as Text

@Composable
fun Tube11HomeContent(viewModel: Tube11HomeViewModel) {
    val context = LocalContext.current
    // Zero elevation draws the bar without a shadow, so it sits flush against content of the same
    // surface color.
    TopAppBar(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        backgroundColor = ToolbarBackground,
        elevation = 0.dp
    ) {
        // Box children are drawn in declaration order, so where they overlap the trailing Row sits
        // above the centered title.
        Box(modifier = Modifier.wrapContentHeight()) {
            rememberCoroutineScope()
            // Leading button, pinned to the start of the bar
            IconButton(
                onClick = {  },
                modifier = Modifier.align(Alignment.CenterStart),
                enabled = true
            ) {
                // A null contentDescription gives no spoken label to accessibility services, and
                // the same holds for every icon and image in this bar.
                Icon(painterResource(id = R.drawable.ic_better_hamburger), contentDescription = null)
            }
            // Centered logo and title
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_tube_11_toolbar),
                    contentDescription = null
                )
                // The 8.dp start padding spaces the title from the logo, and size and weight are
                // set here instead of through a text style.
                Text(
                    text = stringResource(id = R.string._tube_11),
                    modifier = Modifier.padding(start = 8.dp),
                    color = AdaptiveColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Trailing actions, pinned to the end of the bar
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.End
            ) {
                // The wallet button comes before the bell, so with Arrangement.End the bell sits
                // at the outermost edge.
                IconButton(onClick = {  }, enabled = true) {
                    Icon(painterResource(id = R.drawable.ic_better_wallet), contentDescription = null)
                }
                IconButton(onClick = {  }, enabled = true) {
                    Icon(painterResource(id = R.drawable.ic_better_bell), contentDescription = null)
                }
            }
        }
    }
}
