/*
 * Shows a confirmation dialog whose card holds content that receives a "no" and a "yes" listener.
 * ConfirmDialog wraps ConfirmDialogCard in a Compose Dialog, and ConfirmDialogCard places the card
 * on a white elevated surface.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.widgets.ElevatedSurface

@Composable
fun ConfirmDialog(
    noClickedListener: () -> Unit,
    yesClickedListener: () -> Unit,
) {
    // Dismissal by back press or by a tap outside the dialog runs the "no" listener, so it is
    // handled the same way as declining.
    Dialog(
        onDismissRequest = {
            noClickedListener()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // Each wrapper is remembered with its listener as the key, so a new invoker is built only
        // when the caller passes a different listener.
        ConfirmDialogCard(
            noClickedListener = remember(noClickedListener) { NoClickInvoker(noClickedListener) },
            yesClickedListener = remember(yesClickedListener) { YesClickInvoker(yesClickedListener) },
        )
    }
}

@Composable
fun ConfirmDialogCard(
    noClickedListener: () -> Unit,
    yesClickedListener: () -> Unit,
) {
    // The surface takes 92% of the available width, and its height follows the content.
    ElevatedSurface(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(0.92f),
        cornerRadius = 5.dp,
        color = Color.White,
    ) {
        // The listeners are passed positionally, "no" first and then "yes".
        PanBankDetailsContent(noClickedListener, yesClickedListener)
    }
}
