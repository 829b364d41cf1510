/*
 * Lays out a contest's entry block in a ConstraintLayout: a prize-pool label with an inline image,
 * the formatted prize amount below it, an optional usable-promo percentage at the right, a
 * full-width join button and a thick divider. The click is handled by ElmeRoClickLambda, which
 * receives the promo values, view model, activity and result launcher. The button's label comes
 * from JoinButtonContentLambda. Only usablePromo decides whether the promo text appears, while
 * promoTitle just flows into both lambdas.
 */
package app.contest3

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.formatAmount
import com.drabetia.prod.R
import com.drabetia.tube11.zalronex.ZalroNexViewModel

@Composable
fun ZalroNexScreen(
    prizePool: String,
    usablePromo: String?,
    promoTitle: String?,
    viewModel: ZalroNexViewModel,
    activity: Activity,
    termsUrl: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ticketText: String
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // There is one reference per child, and the promo text and join button are placed against
        // prizeAmountText, so moving the amount moves them too.
        val (prizeText, prizeAmountText, usablePromoText, joinButton, underline) = createRefs()
        val annotatedString = buildAnnotatedString {
            // This id must match a key in placeholderImages, which supplies the composable drawn
            // in this placeholder.
            appendInlineContent("prize_pool_image")
            // Two spaces separate the inline image from the localized label.
            append("  " + stringResource(R.string._prize_pool))
        }

        AppText(
            text = annotatedString,
            inlineContent = placeholderImages,
            modifier = Modifier
                .constrainAs(prizeText) { start.linkTo(parent.start) }
                .padding(start = 16.dp)
                .padding(top = 16.dp),
            color = ColorTokens.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // The label's start padding lies inside its constrained bounds, so prizeText.start is the
        // parent's start, and this text's own 16 dp start padding lines the two texts up.
        AppText(
            text = formatAmount(prizePool, 2),
            modifier = Modifier
                .constrainAs(prizeAmountText) {
                    top.linkTo(prizeText.bottom)
                    start.linkTo(prizeText.start)
                }
                .padding(top = 8.dp)
                .padding(start = 16.dp),
            color = ColorTokens.textEmphasis,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
        // This branch is skipped only for null; an empty or non-numeric string still enters it.
        usablePromo?.let {
            val ann = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = ColorTokens.textEmphasis,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("Usable Promo :")
                }
                withStyle(
                    SpanStyle(
                        fontSize = 10.sp,
                        color = ColorTokens.accent
                    )
                ) {
                    // The string is parsed as a float and then truncated toward zero, so "12.7"
                    // shows "12%". A string that does not parse throws NumberFormatException
                    // during composition.
                    append(usablePromo.toFloat().toInt().toString() + "%")
                }
            }
            AppText(
                modifier = Modifier
                    .constrainAs(usablePromoText) {
                        // Its top is aligned with the amount's top, not its bottom, so the promo
                        // sits on the amount's line at the right edge.
                        top.linkTo(prizeAmountText.top)
                        end.linkTo(parent.end)
                    }
                    .padding(end = 16.dp),
                text = ann
            )
        }

        // The lambdas use different names for these values: usablePromo becomes couponCode,
        // promoTitle becomes promoCode and, for the label, entryFee, and termsUrl becomes
        // entryFee. The label lambda is built again each time the content composes and is invoked
        // with the button's RowScope.
        Button(
            onClick = ElmeRoClickLambda(
                couponCode = usablePromo,
                promoCode = promoTitle,
                viewModel = viewModel,
                activity = activity,
                entryFee = termsUrl,
                joinChallengeLauncher = launcher
            ),
            modifier = Modifier
                .constrainAs(joinButton) { top.linkTo(prizeAmountText.bottom) }
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .height(40.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            content = { JoinButtonContentLambda(
                entryFee = promoTitle,
                price = ticketText
            ).invoke(this) }
        )

        // The divider hangs below the join button with 8 dp top padding, and wrapContentHeight
        // lets its height follow the 4 dp thickness.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(underline) { top.linkTo(joinButton.bottom) }
                .padding(top = 8.dp),
            color = ColorTokens.divider,
            thickness = 4.dp
        )
    }
}
