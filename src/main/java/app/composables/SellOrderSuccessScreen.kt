/*
 * Renders the confirmation after a sell succeeds: a tick animation, a headline, and a sentence
 * whose wording switches between sold and submitted, then two full-width buttons. isSold is
 * nullable, and only an explicit true picks the sold texts; false and null both show the placed
 * and submitted wording. Each button runs callback first and then its own action, so callback's
 * effect always happens before the action.
 */
package app.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.drabetia.prod.R
import app.theme.ColorTokens

/**
 * Success screen shown once a sell order is placed, or once the opinion is sold
 * when [isSold] is true. Both buttons run [callback] before their own action.
 */
@Composable
fun SellOrderSuccessScreen(
    isSold: Boolean? = false,
    callback: () -> Unit,
    viewOpinionHistory: () -> Unit,
    continueTrading: () -> Unit,
) {
    // Full width, but only as tall as its children, so the sheet fits its content.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Loads the raw animation file once and keeps it across recompositions; the composition is
        // null until parsing finishes.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.success_animation_tick_blue),
        )
        // Plays once by default, so progress runs from 0 to 1 and then stays on the last frame.
        val progress by animateLottieCompositionAsState(composition)

        // Progress is passed as a lambda, so the animation reads it lazily instead of taking a
        // fixed value.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.padding(vertical = 40.dp).size(180.dp),
        )

        Text(
            text = stringResource(if (isSold == true) R.string.opinion_sold else R.string.sell_order_placed),
            color = ColorTokens.headingText,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 12.dp),
        )

        // Builds one sentence from four string resources and bolds the state word and the history
        // label. The spaces are appended here, so the resources need none. With isSold = true it
        // reads opinion_has_been, then bold sold_dot, then check_status_of_the_same_in, then bold
        // opinion_history.
        Text(
            text = buildAnnotatedString {
                append("${stringResource(R.string.opinion_has_been)} ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("${stringResource(if (isSold == true) R.string.sold_dot else R.string.submitted)} ")
                }
                append("${stringResource(R.string.check_status_of_the_same_in)} ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.opinion_history))
                }
            },
            color = ColorTokens.bodyText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 30.dp),
        )

        // Three chained paddings add up to 24dp on each side, 40dp above the buttons and 32dp
        // below them.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp)
                .padding(top = 40.dp),
        ) {
            // Runs callback, then continueTrading. A null elevation drops the raised shadow.
            Button(
                onClick = {
                    callback.invoke()
                    continueTrading.invoke()
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                elevation = null,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.primary),
            ) {
                Text(text = stringResource(R.string.continue_trading))
            }

            // Mirrors the first button: callback, then viewOpinionHistory, with 24dp of space
            // above it.
            OutlinedButton(
                onClick = {
                    callback.invoke()
                    viewOpinionHistory.invoke()
                },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(48.dp),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, ColorTokens.primary),
            ) {
                Text(text = stringResource(R.string.view_opinion_history))
            }
        }
    }
}
