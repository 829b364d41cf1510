/*
 * Shows a message as a full-width strip of small, centred, error-coloured text on the alert
 * background.
 */
package app.createteam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText

/**
 * A one-line notice under a list header, such as "Select one member from each category".
 */
@Composable
fun StatusMessage(message: String) {
    // Padding comes after background in the chain, so the alert colour also fills the 16 dp and 6
    // dp inset around the text.
    AppText(
        text = message,
        modifier = Modifier.fillMaxWidth().background(ColorTokens.alertBackground).padding(horizontal = 16.dp, vertical = 6.dp),
        color = ColorTokens.Error,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
}
