/*
 * Renders a success card with a Lottie confetti animation filling the card behind a centred
 * column: tick icon, congratulations title, amount, caller-supplied description and a
 * start-trading button. The column is built in a ConstraintLayout where each element's top links
 * to the bottom of the one above, and every element is also linked to both parent edges so it
 * stays horizontally centred. The caller supplies the amount, the description and the click
 * callback, and isExpanded only changes the gap above the button. ConfettiOverlay loads and plays
 * the animation on its own, without input from the rest of the card.
 */
package app.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.ColorTokens
import app.ui.widgets.AppText as TextKt
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.drabetia.prod.R

@Composable
fun TradeSuccessCard(
    amount: Double,
    description: String,
    isExpanded: Boolean = false,
    startTradingClicked: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Padding is the outermost modifier, so on a 360dp-wide screen the content area is 328dp wide
    // and 360dp tall, plus 16dp of top padding.
    val cardModifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth()
        .height(screenWidth.dp)

    ConstraintLayout(
        modifier = cardModifier
    ) {
        // These references let children link to one another; vertical placement comes from the
        // links below, not from the order in which the children are composed.
        val (confetti, tickIcon, congratulations, amountText, subtitleText, startTradingButton) = createRefs()

        //Confetti animation covering the whole card
        ConfettiOverlay(
            modifier = Modifier.constrainAs(confetti) {
                // Composed first, the animation is drawn beneath every later child while stretched
                // to all four parent edges.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )

        // The extra gap is applied as the button's top padding, so it widens the space between the
        // subtitle and the button.
        val topPadding = if (isExpanded) {
            40.dp
        } else {
            16.dp
        }

        //Start Trading Button
        Button(
            onClick = { startTradingClicked.invoke() },
            modifier = Modifier
                .padding(top = topPadding, bottom = 24.dp)
                .fillMaxWidth()
                .height(48.dp)
                .constrainAs(startTradingButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The button hangs off the subtitle and ends the chain; its padding comes
                    // before constrainAs, so both topPadding and the 24dp bottom padding count
                    // toward its measured box.
                    top.linkTo(subtitleText.bottom)
                },
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.buttonBackground),
            content = StartTradingLambdas.startTradingButton
        )

        //Tick Icon
        Image(
            modifier = Modifier
                .padding(top = 24.dp)
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(tickIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The tick is the only element tied to the parent top, so it anchors the whole
                    // vertical chain 24dp below the card's top edge.
                    top.linkTo(parent.top)
                },
            painter = painterResource(id = R.drawable.ic_tick),
            contentDescription = "Tick"

        )

        //Title : Congratulations
        TextKt(
            modifier = Modifier
                .padding(top = 24.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(congratulations) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(tickIcon.bottom)
                },
            text = stringResource(id = R.string._congratulations),
            color = colorResource(id = R.color.fiord),
            fontSize = 24.sp,
        )

        //Amount
        TextKt(
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(amountText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(congratulations.bottom)
                },
            text = stringResource(R.string._rupee_symbol) + amount,
            color = colorResource(id = R.color.emerald),
            fontSize = 28.sp
        )

        //Subtitle
        TextKt(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.7f)
                .wrapContentHeight()
                .constrainAs(subtitleText) {
                    // With fillMaxWidth(0.7f) the subtitle takes 70% of the card width, about
                    // 230dp of a 328dp card, so long descriptions wrap as centred lines.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(amountText.bottom)
                },
            text = description,
            color = colorResource(id = R.color.grey_text),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ConfettiOverlay(modifier: Modifier) {
    // The raw confetti asset is parsed asynchronously; composition stays null until loading
    // finishes, and LottieAnimation draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.confetti
        )
    )
    // With default arguments the progress runs once from 0 to 1 after the composition is ready,
    // then holds on the final frame.
    val animatedProgress by animateLottieCompositionAsState(composition)
    // Progress is passed as a lambda so each frame's value is read when drawing rather than
    // recomposing the overlay on every frame.
    LottieAnimation(
        composition = composition,
        progress = { animatedProgress },
        modifier = modifier
    )
}
