package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.drabetia.prod.R

/** An API error's title and message in a dialog; its button, back and an outside tap all call onDismiss. */
@Composable
fun ErrorDialog(title: String, message: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        MessageDialog(title = title, message = message, onClick = onDismiss, iconRes = R.drawable.error_bulb)
    }
}
