/*
 * Fills the screen with a white column, centred both ways, holding the error bulb, the title, the
 * message and a single got it button whose tap calls onButtonClick. It keeps no state, so what the
 * button does, such as retrying or leaving, is entirely up to the caller.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import com.drabetia.prod.R

/** A whole screen given over to an error: its title and message, and one button that calls onButtonClick. */
@Composable
fun ErrorScreen(title: String, message: String, onButtonClick: () -> Unit) {
    // The padding comes after the background, so the white covers the whole screen while the
    // content keeps 16 dp from the sides.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so it has no content description.
        Image(painter = painterResource(R.drawable.error_bulb), contentDescription = null)
        AppText(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = ColorTokens.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // The 8 dp padding on all sides spaces the message from the title and the button, and also
        // from the screen edges.
        AppText(
            text = message,
            modifier = Modifier.padding(8.dp),
            color = ColorTokens.subtitleText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // Only the background colour is overridden; the label is drawn by ButtonLabelContent with
        // the got it string.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.buttonBackground),
        ) {
            ButtonLabelContent(stringResource(R.string.got_it))
        }
    }
}
