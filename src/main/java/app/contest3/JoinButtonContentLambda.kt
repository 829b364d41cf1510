/*
 * Composable row content for a join button, chosen by the entry fee. With no entry fee it shows
 * the join label followed by the price. A fee of exactly "0" shows the free label. Any other fee
 * shows the original price struck through, followed by the join label with that fee, so the user
 * sees the discount.
 */
package app.contest3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.dropPaiseIfZero
import com.drabetia.prod.R

internal class JoinButtonContentLambda(
    private val entryFee: String?,
    private val price: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // The match is on the exact string, so a fee such as "0.00" takes the else branch and
        // shows a struck price instead of the free label.
        when (entryFee) {
            null -> {
                val priceWithLabel: String =
                    stringResource(id = R.string._join_at_tube_11) + " " + dropPaiseIfZero(amount = price)
                Text(
                    text = priceWithLabel,
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                return
            }

            "0" -> {
                // The free label uses the button text colour token, whereas the no-fee label above
                // passes Color.Unspecified and leaves its colour to the Text widget.
                val string: String = stringResource(id = R.string._free)
                Text(
                    text = string,
                    modifier = Modifier,
                    color = ColorTokens.buttonText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                return
            }

            else -> {
                // Original price, shown struck through before the discounted fee
                Text(
                    text = stringResource(id = R.string._rupee_symbol) + price,
                    modifier = Modifier.padding(top = 2.dp),
                    color = ColorTokens.strikePrice,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                // The discounted label sits 4dp after the struck price in the row, and is drawn at
                // 14sp against the struck price's smaller 12sp with its 2dp top offset.
                Text(
                    text = stringResource(id = R.string._join_at_tube_11) + " " + dropPaiseIfZero(entryFee),
                    modifier = Modifier.padding(start = 4.dp),
                    color = ColorTokens.buttonText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
