/*
 * Draws the dialog's confirm area: a centred OK text button that dismisses the given fragment,
 * followed by a 16dp gap.
 */
package app.zendarel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ZendaRelBodyContent(dialog: ZendaRelFragment) {
    Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        TextButton(
            onClick = { dialog.dismiss() },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = ZendaRelComposables.okButton,
        )
        // Adds 16dp below the button inside the confirm slot, so the button does not sit at the
        // very bottom of that slot.
        Spacer(Modifier.height(16.dp))
    }
}
