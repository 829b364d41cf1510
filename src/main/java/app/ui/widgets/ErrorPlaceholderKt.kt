/*
 * Renders a full-screen white placeholder that centres an image, a title and a subtitle in a
 * column. When the caller passes nothing, each of the three comes from app resources. The subtitle
 * is used both as visible text and as the image's accessibility description.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as appText
import com.drabetia.prod.R

/**
 * The default title and subtitle call stringResource, which is allowed because default arguments
 * of a composable are evaluated in composable scope. The image parameter is a drawable resource
 * id, not a painter.
 */
@Composable
fun errorPlaceholder(
    image: Int = R.drawable.ic_img_resource_not_found,
    title: String = stringResource(id = R.string.oops),
    subtitle: String = stringResource(id = R.string.no_result_found),
) {
    // Despite its name, this modifier only fills the screen and paints it white. The vertical and
    // horizontal centring comes from the Column arrangement and alignment.
    val evenSpacing =
        Modifier
            .fillMaxSize()
            .background(Color.White)
    Column(
        modifier = evenSpacing,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            // The subtitle doubles as the content description, so accessibility services read the
            // same words that appear below the image.
            Image(
                painter = painterResource(id = image),
                contentDescription = subtitle,
            )
        }
        // The 16 dp top padding separates the title from the image, while the subtitle gets 8 dp
        // on every side.
        appText(
            text = title,
            modifier = Modifier.padding(
                top = 16.dp,
            ),
            color = ColorTokens.titleText,
            fontSize = 18.sp,
        )
        appText(
            text = subtitle,
            modifier = Modifier.padding(8.dp),
            color = ColorTokens.subtitleText,
            fontSize = 14.sp,
        )
    }
}
