/*
 * Shows a popup dialog while the view model's dialogVisible flow is true and wraps its content in
 * the app theme. ClaimButton splits its message around a {MM:SS} placeholder and starts a
 * CountDownTimer for that duration. The timer rewrites the placeholder text each second and calls
 * onTimerOver when it ends. The timer lives in a LaunchedEffect keyed on Unit, so it starts once
 * when ClaimButton enters composition and is cancelled when it leaves.
 */
package app.compose

import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.PopupData
import app.theme.AppTheme
import app.theme.ColorTokens.surfaceVariant as MessageBackgroundColor
import app.theme.ColorTokens.textPrimary as PopupTextColor
import app.theme.ColorTokens.countdownUrgent as TimerTextColor
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import kotlinx.coroutines.awaitCancellation

@Composable
fun HomePopupDialog(
    popupData: PopupData,
    viewModel: Tube11HomeViewModel,
    dialogClicked: (PopupData) -> Unit,
    timerOver: () -> Unit,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes this function.
    val state by viewModel.dialogVisible.collectAsStateWithLifecycle()

     if(state) {
         // The lambda ignores its PopupData argument and always reports the popupData passed to
         // HomePopupDialog.
         PopupDialogContent(popupData,
             { dialogClicked(popupData) },
    timerOver)
     }

}

@Composable
fun PopupDialogContent(
    popupData: PopupData,
    dialogClicked: (PopupData) -> Unit,
    timerOver: () -> Unit,
) {
    // Back press and outside taps are both disabled, so neither gesture triggers onDismissRequest.
    Dialog(
        onDismissRequest = { dialogClicked(popupData) },
        properties =
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true,
            decorFitsSystemWindows = true,
        ),
    ) {
        AppTheme.ThemedContent() {
            EventsUiState(popupData, timerOver, dialogClicked)
        }
    }
}


@Composable
fun ClaimButton(
    onClick: () -> Unit,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    onTimerOver: () -> Unit,
) {
    val timerText = remember { mutableStateOf("") }
    // The message must contain "{": indexOf would return -1, and substring(0, -1) throws. For
    // "Claim in {05:00} now" this gives "Claim in ".
    val messageBeforeTimer = message.substring(0, message.indexOf("{"))
    // For the same message this gives " now". Without a "}", indexOf + 1 is 0 and the whole
    // message is kept.
    val messageAfterTimer = message.substring(message.indexOf("}") + 1, message.length)

    LaunchedEffect(Unit) {
        val timerTextTemp =
            try {
                // The non-greedy group captures the text inside the first braces, for example
                // "05:00". When there is no match the result is "", and no timer starts.
                Regex("\\{(.*?)\\}").find(message)?.groupValues?.get(1) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        if (timerTextTemp.isNotEmpty()) {

            // The captured text must contain a colon; otherwise parts has one element and parts[1]
            // throws.
            val parts = timerTextTemp.split(":")
            // A non-numeric part counts as 0.
            val totalMinutes = parts[0].toIntOrNull() ?: 0
            val totalSeconds = parts[1].toIntOrNull() ?: 0

            // For "05:30": 30 * 1000 + 5 * 60 * 1000 = 330000 ms.
            val duration = totalSeconds * 1000L + totalMinutes * 60 * 1000

            // Start countdown timer
            val countDownTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 125000 ms left is 125 s, which is 2 minutes and 5 seconds,
                    // shown as "02:05".
                    val secondsLeft = millisUntilFinished / 1000
                    val minute = secondsLeft / 60
                    val seconds = secondsLeft % 60
                    timerText.value = "%02d:%02d".format(minute, seconds)
                }

                // This runs once when the countdown completes, and not after cancel().
                override fun onFinish() {
                    onTimerOver()
                }
            }
            countDownTimer.start()
            try {
                // The effect suspends here until it is cancelled, so the finally block stops the
                // timer when ClaimButton leaves composition and no late ticks write to stale
                // state.
                awaitCancellation()
            } finally {
                countDownTimer.cancel()
            }
        }
    }
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .padding(vertical = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // disable ripple
            ) {
                onClick()
            },
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = PopupTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            buildAnnotatedString {
                append(messageBeforeTimer)
                append(" ")
                // Reading timerText.value inside the builder makes each tick recompose this Text.
                // Before the first tick the value is "", so the span is empty.
                withStyle(style = SpanStyle(color = TimerTextColor, fontWeight = FontWeight.Bold)) { append(timerText.value) }
                append(" ")
                append(messageAfterTimer)
            },
            modifier = Modifier
                .background(MessageBackgroundColor)
                .padding(horizontal = 12.dp),
            color = PopupTextColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
