/*
 * Composes the price text inside a button's row. When a discounted fee exists, it shows a free
 * label if that fee is "0", otherwise the struck-through entry fee followed by the discounted fee
 * on a shared baseline. With no discounted fee, it shows the entry fee alone. Each branch sits in
 * its own replaceable group, so switching branches replaces that part of the slot table. The row
 * scope is tracked in the change flags so the body can be skipped when nothing changed.
 */
package app.sysavan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import app.theme.ColorTokens
import com.drabetia.prod.R
import app.daltetia.ContestModel
import kotlin.Function3

internal class PriceButtonContent(
    private val priceState: ContestModel,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var paramInt = changed
        // When the caller gave no state for the scope parameter, the composer compares it itself,
        // setting 0b0100 if it changed and 0b0010 if not; for example, changed 0b10000 with an
        // unchanged scope becomes 0b10010.
        if ((changed and 0b1110) == 0) {
            paramInt = changed or if (composer.changed(buttonScope)) 0b0100 else 0b0010
        }
        // Skips only when the masked flags equal 0b10010 and the composer allows it: 0b10010 masks
        // to itself and can skip, while 0b10100, a changed scope, masks to 0b10000 and recomposes.
        if ((paramInt and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (priceState.discountedFee != null) {
            composer.startReplaceableGroup(-2003617933)
            // A plain string comparison, so only exactly "0" shows the free label; values such as
            // "0.0" fall through to the struck-through layout.
            if (priceState.discountedFee == "0") {
                composer.startReplaceableGroup(-2003617792)
                AppText(
                    stringResource(R.string._free, composer),
                    Modifier,
                    ColorTokens.buttonText,
                    14.sp,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    3120,
                    0,
                    32496,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-2003617274)
                // Both prices align by baseline in the row so their different text sizes share one
                // line; the smaller one also gets 2 dp of top padding.
                val originalPriceModifier =
                    with(buttonScope) { Modifier.alignByBaseline() }.padding(top = 2.dp)
                // The line-through marks the original entry fee as replaced by the discount.
                val originalPriceStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
                val originalPrice = stringResource(R.string._rupee_symbol, composer) + priceState.entryFee
                val originalPriceColor = Color.White
                val originalPriceSize = 10.sp
                AppText(
                    originalPrice,
                    originalPriceModifier,
                    originalPriceColor,
                    originalPriceSize,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    originalPriceStyle,
                    composer,
                    3456,
                    0x6000,
                    16112,
                )
                val discountPriceModifier =
                    with(buttonScope) { Modifier.alignByBaseline() }.padding(start = 4.dp)
                AppText(
                    (
                        stringResource(R.string._rupee_symbol, composer) +
                        priceState.discountedFee
                    ),
                    discountPriceModifier,
                    ColorTokens.buttonText,
                    14.sp,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    32496,
                )
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        } else {
            // Without a discounted fee, only the entry fee is shown, in white at the same 14 sp.
            composer.startReplaceableGroup(-2003615454)
            AppText(
                stringResource(R.string._rupee_symbol, composer) + priceState.entryFee,
                null,
                Color.White,
                14.sp,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                3456,
                0,
                32498,
            )
            composer.endReplaceableGroup()
        }
    }
}
