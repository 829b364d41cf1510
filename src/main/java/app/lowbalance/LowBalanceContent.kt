/*
 * Shows a low-balance panel with an icon, an alert, the top-up, winnings and promotional balances
 * and the order amount taken from an InsufficientBalanceError, a note about the promotional share
 * cap, and one or two action buttons. LowBalanceScreen arranges the panel and hands each amount
 * row to SubtitledText, PromotionalAmountItem or LabeledAmountRow. LowBalanceScreen and
 * PromotionalAmountItem each read the "CONFIG_PROMOTIONAL_MAX_SHARE" entry from
 * LowBalanceViewModel.appConfig on their own, with the same fallback, so the note and the caption
 * show the same percentage. Button taps go straight to the caller's lambdas, and the composables
 * keep no state of their own.
 */
package app.lowbalance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drabetia.prod.R
import com.drabetia.uicomponents.lowbalance.LowBalanceViewModel
import com.drabetia.uicomponents.lowbalance.model.InsufficientBalanceError
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount

/**
 * Only displays the error's amounts, and the caller decides what Continue and Lucky Draw do; the
 * view model is used only to read the promotional share setting.
 */
@Composable
fun LowBalanceScreen(
    insufficientBalanceError: InsufficientBalanceError,
    showLuckyDrawButton: Boolean = false,
    viewModel: LowBalanceViewModel = viewModel(),
    onButtonClicked: () -> Unit,
    onLuckyDrawButtonClicked: () -> Unit

) {
    // Only the top two corners are rounded; the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_topup_lowbalance),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 32.dp)
            )


            Text(
                text = stringResource(id = R.string._low_balance_alert),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 0.dp),
                color = ColorTokens.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The three balance fields go to formatAmount(2) unchanged, while the order amount
            // below is first turned into a String with toString().
            SubtitledText(
                title = "Top Up balance",
                subtitle = insufficientBalanceError.topUp.formatAmount(2),
                modifier = Modifier
            )

            SubtitledText(
                title = "Winning Amount",
                subtitle = insufficientBalanceError.winnings.formatAmount(2),
                modifier = Modifier
            )

            // Uses its own composable so that the percentage caption can sit under the title; it
            // gets LowBalanceViewModel through its own default viewModel() call because none is
            // passed here.
            PromotionalAmountItem(
                title = "Promotional Amount",
                subtitle = insufficientBalanceError.promotional.formatAmount(2),
                modifier = Modifier
            )

            Divider(
                modifier = Modifier.padding(vertical = 8.dp),
                thickness = 0.5.dp
            )

            // Unlike the rows above, this row adds no vertical padding and uses semibold text in
            // the primary colour to set the total apart.
            LabeledAmountRow(
                label = "Order Amount",
                amount = insufficientBalanceError.amountYouPutIn.toString().formatAmount(2),
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(24.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                color = ColorTokens.primary.copy(alpha = 0.08f)
            ) {
                // The entry is cast to Int?, so a missing entry gives null and falls back to "10".
                // For example, a stored 25 produces "Only 25% of the order amount…".
                val maxShare = (viewModel.appConfig
                    .get("CONFIG_PROMOTIONAL_MAX_SHARE") as Int?)?.toString() ?: "10"
                Text(
                    text = "Only $maxShare% of the order amount can be paid from promotional amount",
                    modifier = Modifier.padding(8.dp),
                    color = ColorTokens.primary,
                    fontSize = 12.sp
                )
            }


            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .padding(horizontal = 0.dp, vertical = 0.dp)
            )

            // Both buttons carry weight(1f). With only Continue it fills the whole row, and with
            // both they split the width in half, with the 8dp end and start paddings leaving a
            // 16dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The elevation is zero in every state, so the button is drawn flat.
                Button(
                    onClick = { onButtonClicked() },
                    modifier = Modifier
                        .height(48.dp)
                        .weight(1f)
                        .padding(end = 8.dp),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorTokens.primary
                    )
                ) {
                    Text(text = "Continue")
                }

                // showLuckyDrawButton defaults to false, so the second button appears only when
                // the caller asks for it.
                if (showLuckyDrawButton) {
                    Button(
                        onClick = { onLuckyDrawButtonClicked() },
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f)
                            .padding(start = 8.dp),
                        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ColorTokens.primary
                        )
                    ) {
                        Text(text = "Try Lucky Draw")
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Puts the title on the left and the subtitle on the right, with the weighted Spacer taking up all
 * the leftover width between them.
 */
@Composable
fun SubtitledText(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    // The 4dp vertical padding is chained after the caller's modifier, so anything the caller
    // passes is applied first.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = subtitle,
            color = ColorTokens.textAmount,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Has the same left-and-right layout as SubtitledText, but without vertical padding or vertical
 * centring, so it takes only the height of its texts.
 */
@Composable
fun LabeledAmountRow(
    label: String,
    amount: String,
    modifier: Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = label,
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = amount,
            color = ColorTokens.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Stacks the title over a small caption that shows the configured promotional share, with the
 * amount pushed to the right edge.
 */
@Composable
fun PromotionalAmountItem(
    title: String,
    subtitle: String,
    modifier: Modifier,
    viewModel: LowBalanceViewModel = viewModel()
) {

    // Repeats the lookup used for the screen's note, with the same Int? cast and the same "10"
    // fallback, so both texts agree as long as the entry stays the same.
    val percentage = (viewModel.appConfig
        .get("CONFIG_PROMOTIONAL_MAX_SHARE") as Int?)?.toString() ?: "10"
    val percentageText = "($percentage% of total amount)"

    Row(
        modifier = modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = title,
                color = ColorTokens.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Uses 8sp in the hint colour so the caption stays below the 14sp title in size and
            // weight.
            Text(
                text = percentageText,
                color = ColorTokens.textHint,
                fontSize = 8.sp,
                fontWeight = FontWeight.Normal
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Uses textPrimary, not the textAmount colour that SubtitledText gives its amount, so this
        // value is coloured differently from the top-up and winnings amounts.
        Text(
            text = subtitle,
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
