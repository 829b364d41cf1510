package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText

/**
 * Referral block with a two-part title, a 48dp drawn banner with the title over it, and a share
 * button. amount feeds both the heading text and the share action.
 */
class ReferAmountContent(
    val activity: Activity,
    val amount: String,
    val title: String,
    val spacing: Float,
    val tint: androidx.compose.ui.graphics.Color,
    val painter: androidx.compose.ui.graphics.drawscope.DrawStyle,
    val code: String
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // colorResource can only be called during composition, so the span colors are read
            // here and not in the class.
            val textColor = colorResource(R.color.gray_chateau)
            val amountColor = colorResource(R.color.purple_button)
            // Plain title text followed by the highlighted, bold amount
            val referAmountTitle = buildAnnotatedString {
                withStyle(SpanStyle(color = textColor)) {
                    append(activity.getString(R.string._refer_amount_title_spannable_text))
                }
                withStyle(SpanStyle(color = amountColor, fontWeight = FontWeight.SemiBold)) {
                    // amount is passed as a format argument, so this string resource needs a
                    // matching placeholder.
                    append(activity.getString(R.string._refer_amount_title_spannable_amount, amount))
                }
            }
            AppText(
                text = referAmountTitle,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.pale_sky),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // Box stacks its children in order, so the canvas is drawn first and the title text
            // sits on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 20.dp)
            ) {
                // The drawing has a fixed 48dp height while the box wraps its content, so a title
                // taller than that extends past the drawn area.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onDraw = CanvasCircleLambda(spacing, tint, painter)
                )
                AppText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center),
                    color = colorResource(R.color.fiord),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            // elevation = null removes the button shadow. Only contentColor is overridden, so the
            // other colors keep the ButtonDefaults values.
            Button(
                onClick = ShareAppAction(activity, code, amount, title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(48.dp),
                elevation = null,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(contentColor = colorResource(R.color.main_color)),
                content = ShareButtonContent
            )
        }
    }
}
