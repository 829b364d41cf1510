/*
 * Shows a timer icon followed by a label and the time left until endsIn. The CountdownTimer
 * callback writes each remaining-time string into remembered state, so every tick recomposes the
 * text.
 */
package app.eventtimer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

@Composable
fun EventEndsInTimer(
    endsIn: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_timer),
            contentDescription = null
        )

        // The state starts empty, so only the label shows until the first callback arrives.
        // remember keeps the value across recompositions.
        val timerState = remember { mutableStateOf("") }
        // CountdownTimer is keyed on endsIn, so a changed end time restarts the countdown, and
        // this same state keeps receiving the new values.
        CountdownTimer(endsIn = endsIn) { _, s ->
            timerState.value = s
        }

        Text(text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = ColorTokens.timerLabelColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            ) { append(stringResource(R.string._end_in)) }

            // The value follows the label with no separator. It is not zero-padded, so 3,725,000
            // ms left shows as 1:2:5, and the text becomes 00:00:00 once the end time is reached.
            withStyle(
                SpanStyle(
                    color = ColorTokens.timerValueColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            ) { append(timerState.value) }
        })
    }
}
