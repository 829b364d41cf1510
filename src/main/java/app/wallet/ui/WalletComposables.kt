/*
 * Holds five fixed pieces of wallet UI content, each built from a string resource: four centred
 * labels and the text for an acknowledgement button. Each piece is a Lambda subclass without
 * fields, with one shared INSTANCE in its companion. The matching property wraps that instance
 * once in a ComposableLambda through composableLambdaInstance, so callers pass those properties
 * instead of building new lambdas. Every body follows the same pattern: test the changed flags
 * against a mask, draw when needed, and otherwise skip to the group end. The properties are
 * created in declaration order the first time WalletComposables is used.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda

object WalletComposables {

    /**
     * Centres white 12sp text, read from the withdraw string, in a row that fills the available
     * space.
     */
    class WithdrawButtonContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            // Content is emitted unless the changed flags masked with 11 equal exactly 2 and the
            // composer is skipping. Only in that case does skipToGroupEnd reuse the earlier
            // results.
            if ((changed and 11 xor 2) != 0 || !composer!!.skipping) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val value = stringResource(R.string._withdraw)
                    // weight(1f) gives the single text all of the row's width, so the row's Center
                    // arrangement has no leftover space to share.
                    Text(
                        text = value,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            /**
             * The class holds no fields, so one shared instance serves every call.
             */
            val INSTANCE = WithdrawButtonContent()
        }
    }
    /**
     * The integer is the key handed to the runtime, and it differs across all five wrappers here.
     * The false argument marks the lambda as untracked.
     */
    val withdrawButtonContent: ComposableLambda = composableLambdaInstance(
        241865180,
        false,
        WithdrawButtonContent.INSTANCE
    )


    /**
     * Same layout as WithdrawButtonContent, but labelled with the top-up string.
     */
    class TopUpButtonContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            if ((changed and 11 xor 2) != 0 || !composer!!.skipping) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val value = stringResource(R.string._plus_top_up)
                    Text(
                        text = value,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            val INSTANCE = TopUpButtonContent()
        }
    }
    val topUpButtonContent: ComposableLambda = composableLambdaInstance(
        353221846,
        false,
        TopUpButtonContent.INSTANCE
    )

    /**
     * This piece takes a RowScope receiver, so its arity is three. Its skip test therefore checks
     * mask 81 against 16 instead of 11 against 2. It draws one 16sp semibold text in the
     * text-button colour.
     */
    class OkayButtonContent : Lambda<Unit>(3), Function3<RowScope, Composer?, Int, Unit> {
        override fun invoke(
            rowScope: RowScope,
            composer: Composer?,
            changed: Int
        ) {
            if ((changed and 81 xor 16) != 0 || !composer!!.skipping) {
                val stringResource = stringResource(R.string.okay_got_it)
                Text(
                    text = stringResource,
                    color = ColorTokens.textButton,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            val INSTANCE = OkayButtonContent()
        }
    }
    val okayButtonContent: ComposableLambda = composableLambdaInstance(
        2068003551,
        false,
        OkayButtonContent.INSTANCE
    )

    /**
     * Unlike the button labels, this text keeps its natural width through a plain Modifier.
     * Arrangement.Center in the full-width row therefore really centres it. The text is 18sp
     * semibold in the balance-label colour.
     */
    class BalanceLabelContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            if ((changed and 11 xor 2) != 0 || !composer!!.skipping) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val stringResource = stringResource(R.string._balance)
                    Text(
                        text = stringResource,
                        modifier = Modifier,
                        color = ColorTokens.balanceLabel,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            val INSTANCE = BalanceLabelContent()
        }
    }
    val balanceLabelContent: ComposableLambda = composableLambdaInstance(
        -1696821458,
        false,
        BalanceLabelContent.INSTANCE
    )

    /**
     * Same pattern as the other button labels, showing the refer-and-earn string in white 12sp.
     */
    class ReferEarnButtonContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            if ((changed and 11 xor 2) != 0 || !composer!!.skipping) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val value = stringResource(R.string._refer_earn)
                    Text(
                        text = value,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            val INSTANCE = ReferEarnButtonContent()
        }
    }
    val referEarnButtonContent: ComposableLambda = composableLambdaInstance(
        -1851928376,
        false,
        ReferEarnButtonContent.INSTANCE
    )
}
