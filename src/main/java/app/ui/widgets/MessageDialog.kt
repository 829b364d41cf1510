/*
 * Draws a confirmation panel inside the app theme: an icon, a bold title, a secondary message and
 * one full-width button, stacked in a white column. The button only forwards the tap to onClick,
 * so the caller must do any dismissing there. The default label and icon are read through
 * composable calls, so they resolve during composition.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import app.theme.AppTheme
import app.theme.ColorTokens.buttonBackground as ButtonBackground
import app.theme.ColorTokens.textPrimary as PrimaryText
import app.theme.ColorTokens.textSecondary as SecondaryText
import com.drabetia.prod.R

@Composable
fun MessageDialog(title: String, message: String, onClick: () -> Unit, buttonText: String = stringResource(R.string.got_it), iconRes: Int = R.drawable.ic_tick) {
    AppTheme {
        // Padding comes before background in the modifier chain, so the white fill is inset 16dp
        // from each side of the available width instead of reaching the edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White)
        )
        {
            // wrapContent keeps the icon at its own size, and the 30dp top padding separates it
            // from the panel's top edge.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "Tick",
                modifier = Modifier
                    .padding(top = 30.dp)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
            )
            // Both texts are centered twice: align centers the text block in the column, and
            // TextAlign.Center centers each wrapped line within it.
            AppText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                text = title,
                color = PrimaryText,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            AppText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                text = message,
                color = SecondaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // fillMaxWidth spans the column's inner width, which the column's horizontal padding
            // has already narrowed, and a null elevation gives the button no shadow.
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                elevation = null,
                border = BorderStroke(1.dp, ButtonBackground),
                colors = ButtonDefaults.buttonColors(backgroundColor = ButtonBackground, contentColor = ButtonBackground)
            ){
                ButtonLabelContent(buttonText)
            }

            // This spacer leaves 16dp of white below the button, matching the spacer above it.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
