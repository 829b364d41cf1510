/*
 * Draws a full-width, 40dp-high alert strip in the theme's alert colors, with a warning icon
 * followed by the message in bold 12sp text, both centered horizontally and vertically.
 */
package app.sysavan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/**
 * Renders a full-width alert row combining a warning triangle icon and a short message.
 * The [text] parameter supplies the message displayed beside the icon.
 */
@Composable
fun showAlert(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.alertBackground)
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Vertical padding of 14dp on each side takes 28dp of the 40dp row, leaving 12dp for the
        // icon.
        Image(
            painter = painterResource(id = R.drawable.ic_alert_triangle),
            contentDescription = "",
            modifier = Modifier.padding(vertical = 14.dp),
        )
        // The 4dp start padding is the only gap between icon and message, since the centered
        // arrangement adds no spacing of its own.
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = ColorTokens.alertText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )

    }
}
