/*
 * Composes the bottom sheet content that confirms joining, stacking a header, amount rows, a
 * total, the terms text and a join button in one padded column. Every amount comes from
 * ElmeRoViewModel (defaultAmount, enteredAmount, bonusPercentage, getPromotionalDiscount,
 * getFinalAmount). Each amount is laid out by DetailRow, which formats its value to two decimals
 * and prefixes a minus sign for deductions. The close icon and the join button act through
 * DismissSheetAction and ElmeRoClickAction, so the sheet passed in is used only to dismiss itself.
 * The infoImages map is the inline content that every DetailRow label can reference by id.
 */
package app.elmero

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.drabetia.prod.R
import com.drabetia.tube11.elmero.ElmeRoViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme.ColorTokens
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.ui.widgets.formatAmount as formatDecimal

// Static map of inline icons for use in annotated text composables.
val infoImages =
    mapOf(
        "info_image" to
            InlineTextContent(
                Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter),
                JoinButtonComposables.infoIcon,
            ),
    )

/**
 * Reads view model properties directly rather than collecting state, so the values shown are those
 * present when this composable runs.
 */
@Composable
fun ElmeRoSheet(
    bottomSheet: BottomSheetDialogFragment,
    viewModel: ElmeRoViewModel,
) {
    // The 16dp horizontal padding applies to every child, including the dividers and the
    // full-width join button.
    Column(
        modifier =
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // 1. Header Section
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp),
        ) {
            // This spacer and the one after the title share the free width equally, so the title
            // is centred in the space to the left of the close icon.
            Spacer(Modifier.weight(1f))

            AppText(
                text = stringResource(R.string._tube_11_confirmation),
                color = ColorTokens.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.weight(1f))

            // With a null contentDescription, accessibility services do not announce the icon.
            // Tapping it only dismisses the sheet.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier =
                    Modifier.padding(12.dp)
                        .size(10.dp, 10.dp)
                        .alignByBaseline()
                        .clickable(onClick = DismissSheetAction(bottomSheet)),
                colorFilter = ColorFilter.tint(ColorTokens.iconTint),
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // 2. Entry Amount Section
        DetailRow(
            modifier = Modifier,
            label = stringResource(R.string._tube_11_entry),
            value =
                viewModel.formatAmount(
                    viewModel.defaultAmount.toFloat(),
                ),
            color = ColorTokens.textSecondary,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The discount row appears only when an amount was entered. Its value is default minus
        // entered: for example, 50 and "40" give 10.0, which DetailRow shows as "-10.00". A
        // non-numeric enteredAmount makes toFloat throw NumberFormatException.
        if (viewModel.enteredAmount.isNotEmpty()) {
            DetailRow(
                isStrike = true,
                modifier = Modifier,
                label = stringResource(R.string._discount),
                value =
                    viewModel.formatAmount(
                        (viewModel.defaultAmount.toFloat() - viewModel.enteredAmount.toFloat()),
                    ),
                color = ColorTokens.accent,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The cash bonus row and the promo sentence are composed only when bonusPercentage is
        // non-null. Otherwise both, and the trailing 16dp spacer, are left out.
        viewModel.bonusPercentage?.let { bonus ->
            val promotionalDiscount =
                if (viewModel.bonusPercentage != null) {
                    // This uses Java's Formatter with the default locale, so 7.5 becomes "7.50".
                    // In locales that use a comma separator, the string reaching DetailRow has a
                    // comma.
                    String.format("%.2f", viewModel.getPromotionalDiscount())
                } else {
                    null
                }
            DetailRow(
                isStrike = true,
                modifier = Modifier,
                label = stringResource(R.string._tube_11_usable_cash_bonus),
                value = promotionalDiscount ?: "",
                color = ColorTokens.textSecondary,
            )
            // Builds one line from three 8sp bold spans. Only the percentage uses the accent
            // colour.
            AppAnnotatedText(
                text =
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = ColorTokens.textSecondary,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append("Promo usage ")
                        }
                        withStyle(
                            SpanStyle(
                                color = ColorTokens.accent,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            // The toFloat then toInt conversion drops the fractional part, so a
                            // bonus of 12.9 reads "12% ".
                            append("${bonus.toFloat().toInt()}% ")
                        }
                        withStyle(
                            SpanStyle(
                                color = ColorTokens.textSecondary,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append("of total amount.")
                        }
                    },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // 3. Divider line
        Divider(modifier = Modifier.fillMaxWidth())

        // The total row uses normal weight and no minus prefix. Its value is whatever
        // getFinalAmount returns, then passed through DetailRow's two-decimal formatting.
        Spacer(modifier = Modifier.height(8.dp))

        // 4. To Pay Section
        DetailRow(
            fontWeight = FontWeight.Normal,
            modifier = Modifier,
            label = stringResource(R.string._tube_11_to_pay),
            value = viewModel.getFinalAmount(),
            color = ColorTokens.primary,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // 5. Divider line
        Divider(modifier = Modifier.fillMaxWidth())

        // The terms view below is created once per composition by the shared TncTextViewFactory
        // instance. Because there is no update block, its text and styling are never changed after
        // creation.
        Spacer(modifier = Modifier.height(20.dp))

        // 6. Terms and conditions link
        AndroidView(
            factory = TncTextViewFactory.instance,
        )

        // The 80dp gap separates the terms text from the join button. Every click on that button
        // dismisses the sheet through ElmeRoClickAction, whatever the payment state is.
        Spacer(modifier = Modifier.height(80.dp))

        // 7. Join button
        Button(
            onClick = ElmeRoClickAction(viewModel, bottomSheet),
            modifier = Modifier.height(48.dp).fillMaxWidth(),
            border = BorderStroke(1.dp, ColorTokens.primary),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor = ColorTokens.primary,
                    contentColor = ColorTokens.primary,
                ),
            content = JoinButtonComposables.joinButton,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Label on the left and the amount, rounded to two decimals, on the right.
 * [suffix] is the id of an inline content entry appended after the label.
 */
@Composable
fun DetailRow(
    fontWeight: FontWeight = FontWeight.Medium,
    isStrike: Boolean = false,
    modifier: Modifier,
    label: String,
    suffix: String? = null,
    value: String,
    color: Color,
) {
    // The row has no vertical alignment set, so the label and value align to the top when their
    // heights differ.
    Row(
        modifier = modifier,
    ) {
        // When suffix is non-null, a space and an inline content placeholder follow the label.
        // Only an id that is a key in infoImages, such as "info_image", resolves to the 20sp info
        // icon.
        val labelText =
            buildAnnotatedString {
                append(label)
                if (suffix != null) {
                    append(" ")
                    appendInlineContent(suffix)
                }
            }

        Column {
            // The label always receives the infoImages map, so any row can show the icon just by
            // passing a suffix.
            AppAnnotatedText(
                text = labelText,
                color = ColorTokens.textPrimary,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                inlineContent = infoImages,
            )
        }

        // This weighted spacer takes all free width and pushes the value to the right edge.
        Spacer(Modifier.weight(1f))

        // A deduction is marked by a leading minus rather than a strikethrough. For example, value
        // "10" with isStrike true becomes "-10.00".
        AppText(
            text = if (isStrike) "-${formatDecimal(value, 2)}" else formatDecimal(value, 2),
            color = color,
            fontSize = 14.sp,
            fontWeight = fontWeight,
        )
    }
}
