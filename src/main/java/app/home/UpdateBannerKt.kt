/*
 * Shows an update notice as a modal dialog with a title, a message tinted with the given color and
 * a full-width update button. The dialog stays on screen until the button is pressed. The click
 * then hides it through the shared visibility state and calls onUpdateButtonClicked.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

/**
 * color only tints the message text; the button background always uses ColorTokens.Primary.
 */
@Composable
fun UpdateBanner(
    color: Color = ColorTokens.Primary,
    onUpdateButtonClicked: () -> Unit
) {
    // Visibility starts true and survives recomposition; once DismissAction sets it false the
    // dialog leaves composition, and nothing here sets it back.
    val isBannerVisible = remember { mutableStateOf(true) }

    if (isBannerVisible.value) {
        // Turning off usePlatformDefaultWidth lets the 0.92 fillMaxWidth modifier set the dialog
        // width instead of the platform default.
        AlertDialog(
            onDismissRequest = {},
            buttons = {
                Button(
                    onClick = DismissAction(isBannerVisible, onUpdateButtonClicked),
                    modifier = Modifier.padding(16.dp).fillMaxWidth().height(40.dp),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.Primary)
                ) {
                    // The button label and both dialog texts are read from string resources.
                    AppText(stringResource(R.string.update))
                }
            },
            modifier = Modifier.fillMaxWidth(0.92f),
            title = {
                AppText(stringResource(R.string.update_available))
            },
            text = {
                AppText(stringResource(R.string._latest_version), color = color)
            },
            shape = RoundedCornerShape(8.dp),
            // The banner can only be left through its button
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        )
    }
}
