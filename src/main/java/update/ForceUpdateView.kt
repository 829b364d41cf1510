/*
 * Draws a centred, full-screen blocking prompt with an image, the latest-version message and an
 * Update button. It makes no decision itself and leaves the tap action to the caller.
 */
package update

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

/** Covers the screen when the installed version is below the minimum: only Update is left to tap. */
@Composable
fun ForceUpdateView(textColor: Color, onUpdateClick: () -> Unit) {
    // fillMaxSize with an opaque background hides whatever lies beneath. Padding comes after
    // background, so the colour reaches the edges and only the content is inset.
    Column(
        modifier = Modifier.fillMaxSize().background(ColorTokens.screenBackground).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painterResource(R.drawable.update_app), null)
        AppText(stringResource(R.string._latest_version), Modifier.padding(vertical = 16.dp), textColor)
        Button(onClick = onUpdateClick) {
            // The button label is always white; textColor styles only the message.
            AppText(stringResource(R.string._update), Modifier, Color.White)
        }
    }
}
