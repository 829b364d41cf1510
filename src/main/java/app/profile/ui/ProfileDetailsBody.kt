/*
 * Renders one transaction history item as a vertical Jetpack Compose card. The card has a header
 * with description and date, then a row with title, source wallet, used balance and a direction
 * arrow. Below that come an optional tinted box with withdrawal and deduction lines, and an
 * optional closing balance under a divider. Each block depends on one nullable field of the item
 * and is left out entirely when that field is null, so an item whose fields are all null shows
 * only the arrow. The class keeps the item and is called like a composable function, so it has to
 * be invoked from inside a composition.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens.ink as black_color
import app.theme.ColorTokens.textPrimary as black_opatcy_87_color
import app.theme.ColorTokens.muted as gray_97_color
import app.theme.ColorTokens.DashLine as gray_d1_color
import app.theme.ColorTokens.textSecondary as gray_opatcy_66_color
import app.theme.ColorTokens.negativeAmount as tds_deduction_color
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount as currencyFormat
import com.drabetia.prod.R
import id.wallet.TransactionHistoryItem

/**
 * The item is fixed when the object is built, and invoke reads its fields again each time it runs.
 */
class ProfileDetailsBody(
    private val details: TransactionHistoryItem
) {

    @Composable
    operator fun invoke() {
        // The outer column spans the full width with a 12.dp inset on every side, and its children
        // stack in the order they are declared.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            // The description is the first line, in the largest header style; a null description
            // leaves no empty space behind.
            details.description?.let {
                Text(
                    text = it,
                    color = black_opatcy_87_color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The date sits directly under the description in smaller secondary text, or becomes
            // the first line when there is no description.
            details.date?.let {
                Text(
                    text = it,
                    color = gray_opatcy_66_color,
                    fontSize = 12.sp
                )
            }

            // The left side of the row holds the title and source, and the right side holds the
            // amount and arrow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The title column is centred vertically against the taller 20.sp amount.
                details.title?.let {
                    Column(
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 12.dp),
                            color = black_color,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The source wallet shows only when both title and source are non-null,
                        // because it sits inside the title's let block.
                        details.sourceWallet?.let { source ->
                            Text(
                                text = source,
                                color = gray_opatcy_66_color,
                                fontSize = 10.sp
                            )
                        }

                    }
                }

                // With fill set to true, the spacer takes all leftover width, which pushes the
                // amount and arrow to the right edge even when there is no title.
                Spacer(modifier = Modifier.weight(1f, true))

                // The used balance is passed through currencyFormat(2) and centred vertically in
                // the row.
                details.usedBalance?.let {
                    Text(
                        text = it.currencyFormat(2),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = black_color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // Arrow up for debits, arrow down otherwise
                val iconValue = painterResource(
                    if (details.isDebit == true) R.drawable.ic_arrow_red_up else R.drawable.ic_arrow_down_green
                )

                // The arrow has a null contentDescription, 8.dp of space before it and 4.dp of
                // bottom padding. An isDebit of null is handled like false, so it shows the green
                // down arrow.
                Image(
                    iconValue,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
                )
            }
            // The tinted box appears only when withdrawalAmount is non-null, but its second line
            // reads no field of the item.
            details.withdrawalAmount?.let {
                // The clip comes before the background, so the fill is drawn inside the 6.dp
                // rounded shape; with the order swapped, the corners would be square.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color(0x1A6041B0))
                ) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = black_opatcy_87_color,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                // Two spaces after the label keep it apart from the amount, since
                                // both are in one text.
                                append(stringResource(id = R.string._withdrawal_amount) + "  ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = gray_97_color,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                // The amount has its own SpanStyle, so the label and value share
                                // one Text but differ in colour and weight.
                                append(it.currencyFormat(2))
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                            .padding(top = 4.dp)
                    )
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = black_opatcy_87_color,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                append(stringResource(id = R.string._tds_deduction) + "  ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = tds_deduction_color,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                // The deduction value is the literal "-30" passed through the same
                                // currencyFormat(2) call, not a value taken from details.
                                append("-30".currencyFormat(2))
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                            .padding(bottom = 4.dp)
                    )
                }
            }

            // This block shows only when closingBalance is non-null: a 0.5.dp divider 8.dp below
            // the content above it, an 8.dp gap, then the label and value.
            details.closingBalance?.let {
                Divider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(0.5.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = black_opatcy_87_color,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        ) {
                            append(stringResource(id = R.string._closing_balance))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = gray_d1_color,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // The value follows the label directly in the same annotated string
                            // and is styled with gray_d1_color.
                            append(it.currencyFormat(2))
                        }
                    }
                )
            }
        }
    }
}
