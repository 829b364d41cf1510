/*
 * Lays out the unlock prompt as a centred column with five parts: a close button at the right, an
 * illustration, a title, a sentence naming the required amount, and a full-width top-up button. It
 * keeps no state. Dismissal and top-up are reported only through the two callbacks, and
 * requiredAmount is only displayed.
 */
package topup.unlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

@Composable
fun UnlockContent(onDismiss: () -> Unit, onTopUp: () -> Unit, requiredAmount: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End)
        ) {
            UnlockComposables.unlockIconContent()
        }

        Image(
            painter = painterResource(id = R.drawable.ic_toupup_locked_event),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp)
        )
        AppText(
            text = stringResource(id = R.string.top_up_to_unlock_the_app),
            modifier = Modifier.padding(top = 20.dp),
            color = ColorTokens.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        // Builds a single text from three styled spans so that only the amount uses the accent
        // colour and medium weight, while the words around it use the secondary colour.
        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(color = ColorTokens.secondaryText)) {
                append(stringResource(id = R.string.please_top_up_by) + " ")
            }
            withStyle(SpanStyle(color = ColorTokens.accent, fontWeight = FontWeight.Medium)) {
                // For requiredAmount 50 this appends the rupees string followed directly by 50,
                // with no separator; the spaces on either side come from the neighbouring spans.
                append(stringResource(id = R.string.rupees) +"${requiredAmount}")
            }
            withStyle(SpanStyle(color = ColorTokens.secondaryText)) {
                append(" " + stringResource(id = R.string.to_unlock_complete_app))
            }
        }

        // No colour argument is passed here; the colours come from the span styles above, and only
        // size and alignment are set.
        AppText(
            text = annotatedString,
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Button(
            onClick = {
                onTopUp()
            },
            modifier = Modifier
                .padding(vertical = 24.dp)
                .height(48.dp)
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.accent)
        ) {
            // Passes the Button's RowScope as the receiver that the label lambda requires.
            UnlockComposables.topUpLabelContent(this)
        }
    }
}
