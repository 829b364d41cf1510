/*
 * Shows one button aligned to the end of a full-width column with 16dp horizontal padding,
 * followed by 10dp of empty space.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun WalletActionContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        // onClick is handed to the button unchanged, so each tap calls the caller's handler
        // directly, and the shared okayButtonContent supplies what the button displays.
        Button(
            onClick = onClick,
            modifier = Modifier.align(Alignment.End),
            content = okayButtonContent
        )
        // A fixed gap below the button keeps it clear of whatever is placed after this column.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
