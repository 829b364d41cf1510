/*
 * Provides ready-made composable content for a fee summary: three button labels, a centred "fee"
 * title and a two-section breakdown of the platform fee and the selling fee. The button labels are
 * typed as RowScope lambdas, so they can only be passed where a Row scope is supplied, such as a
 * Button's content slot. The title and the breakdown take no receiver and can be placed anywhere.
 * Every value is a stateless val created once with the object. Colours come from ColorTokens and
 * wording from string resources. The only exceptions are the fee figures, which are literals in
 * this code.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens

object FeeSummaryComposables {

    val cancelButton: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string._cancel),
            color = ColorTokens.accent,
            fontSize = 16.sp,
        )
    }
    /**
     * White text has no contrast of its own and depends on the background drawn by the button that
     * hosts this label.
     */
    val submitButton: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string._submit),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
    val okayButton: (@Composable RowScope.() -> Unit) = {
        Text(
            stringResource(R.string.okay_got_it),
            color = ColorTokens.accent,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * fillMaxWidth is needed here because TextAlign.Center only centres the text within the Text's
     * own width.
     */
    val feeLabel: (@Composable () -> Unit) = {
        Text(
            text = stringResource(R.string.fee),
            modifier = Modifier.fillMaxWidth(1f),
            color = ColorTokens.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }

    // Platform fee and selling fee explanation, with the amounts highlighted.
    val platformFeeBreakdown: (@Composable () -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(0.dp, 0.dp)
        ) {
            Text(
                text = stringResource(R.string.platform_fee),
                color = ColorTokens.titleText,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = buildAnnotatedString {
                    // Spaces are added in code between the three segments, so the resource strings
                    // are joined with no separators of their own. Only the middle segment carries
                    // the accent span.
                    append(stringResource(R.string.better_charges_a) + " ")
                    withStyle(
                        style = SpanStyle(
                            color = ColorTokens.accent,
                            fontWeight = FontWeight.Medium
                        ) ){
                        // The 10% rate is hard-coded rather than taken from a resource, so
                        // changing the rate means editing this line. It reuses the platform_fee
                        // string, which is also the heading above.
                        append("10% " + stringResource(R.string.platform_fee) + " ")
                    }
                    append(stringResource(R.string.on_your_overall_profits))
                },
                color = ColorTokens.bodyText
            )
            // The Column has no spacing of its own, so this top padding is the only gap between
            // the platform-fee paragraph and the selling-fee section.
            Text(
                text = stringResource(R.string.selling_fee),
                modifier = Modifier
                    .padding(top = 12.dp),
                color = ColorTokens.titleText,
                fontWeight = FontWeight.SemiBold
            )
            // This paragraph is set at 14sp, while the platform-fee paragraph uses the default
            // size.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.additional_fixed) + " ")
                    withStyle(
                        style = SpanStyle(
                            color = ColorTokens.accent,
                            fontWeight = FontWeight.Medium
                        )
                    ){
                        // The span is built as the selling_fee_of string, a space, the rupee
                        // symbol resource and then "0.25 ". The amount is a literal.
                        append(stringResource(R.string.selling_fee_of) + " " + stringResource(R.string._rupee_symbol) + "0.25 ")
                    }
                    append(stringResource(R.string.charged_per_quantity) + " ")
                },
                color = ColorTokens.bodyText,
                fontSize = 14.sp
            )
        }
    }
}
