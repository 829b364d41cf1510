/*
 * Draws an image, a message and an optional full-width button in a ConstraintLayout, stacked top
 * to bottom. The image is placed against the parent alone. The message is attached below the
 * image, and the button is attached below the message. Moving or removing an upper element
 * therefore shifts everything beneath it.
 */
package app.chip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens.buttonBackground as ButtonBackgroundColor
import app.theme.ColorTokens.textSecondary as MessageTextColor
import androidx.compose.ui.graphics.Color

/**
 * text and buttonText are resource ids with no default, so callers must supply both, even when
 * showButton is false and buttonText is never read.
 */
@Composable
fun TimerCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int = R.drawable.empty_screen,
    @StringRes text: Int,
    @StringRes buttonText: Int,
    showButton: Boolean = true,
    onClick: () -> Unit = {},
) {
    ConstraintLayout(modifier) {
        // All three references are always created, but ctaButton is only bound to a composable
        // when showButton is true.
        val (icon, message, ctaButton) = createRefs()

        Image(
            painterResource(iconId),
            contentDescription = "",
            modifier = Modifier
                .width(250.dp)
                .height(100.dp)
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // A vertical bias of 0.3 puts 30% of the free vertical space above the image,
                    // so it sits above centre; the start and end links centre it horizontally.
                    linkTo(parent.top, parent.bottom, bias = 0.3f)
                },
        )

        Text(
            text = stringResource(text),
            modifier = Modifier
                .padding(top = 32.dp)
                .constrainAs(message) {
                    top.linkTo(icon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = MessageTextColor,
        )

        // When showButton is false, no button is laid out and onClick is never called.
        if (showButton) {
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp)
                    .constrainAs(ctaButton) {
                        linkTo(parent.start, parent.end)
                        // Bias 0.35 places the button about a third of the way through the space
                        // between the message and the parent's bottom.
                        linkTo(message.bottom, parent.bottom, bias = 0.35f)
                    },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = ButtonBackgroundColor),
            ) {
                Text(
                    text = stringResource(buttonText),
                    color = Color.White,
                    fontSize = 16.sp,
                )
            }
        }
    }
}
