/*
 * Shows one button aligned to the end of a full-width row, with 16dp padding below the row. It has
 * a white background, primary-coloured content, no elevation, and calls onClick when pressed.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens.primaryColor as PrimaryColor

@Composable
private fun SubmitButtonContent(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        // The weighted spacer takes all free width, which pushes the button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            onClick = { onClick() },
            modifier = Modifier.padding(horizontal = 16.dp),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = PrimaryColor)
        ) {
            actionButton()
        }
    }
}
