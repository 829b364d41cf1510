/*
 * Shows a confirmation prompt with a title, a disclaimer and two right-aligned text buttons, and
 * hands each answer back through its own listener. It holds no state and does not close itself, so
 * dismissing the surrounding dialog or sheet is left to those listeners.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/** The confirmation of the PAN or bank details entered: the disclaimer, then No and Yes. */
@Composable
fun PanBankDetailsContent(noClickedListener: () -> Unit, yesClickedListener: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string._tube_11_confirmation),
            color = ColorTokens.text,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The disclaimer is smaller than the 18 sp title and set 8 dp below it.
        Text(
            text = stringResource(R.string._disclaimer),
            modifier = Modifier.padding(top = 8.dp),
            color = ColorTokens.text,
            fontSize = 14.sp
        )
        // Arrangement.End pushes both buttons to the right edge, No before Yes, so Yes is the
        // rightmost.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = noClickedListener) {
                // No uses the secondary colour and Yes the primary one, which marks Yes as the
                // main action.
                Text(text = stringResource(R.string.no), color = ColorTokens.secondary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            TextButton(onClick = yesClickedListener) {
                Text(text = stringResource(R.string.yes), color = ColorTokens.primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
