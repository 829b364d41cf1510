/*
 * Holds two prebuilt composable lambdas for a row scope that draw the "No" and "Yes" button labels
 * and differ only in text and color.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

val noButtonLambda = composableLambdaInstance(
    -1940833788,
    false,
) { _: RowScope, composer: Composer, i: Int ->
    if ((i and 0x51) == 16 && composer.skipping)
        composer.skipToGroupEnd()
    else {
        Text(
            text = stringResource(R.string.no),
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentSize(),
            color = ColorTokens.secondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Works like the "No" label but shows the yes string in the primary color, under its own integer
 * key with the tracked flag set to false.
 */
val yesButtonLambda = composableLambdaInstance(
    1632422381,
    false
) { _: RowScope, composer: Composer, i: Int ->
    if ((i and 0x51) == 16 && composer.skipping)
        composer.skipToGroupEnd()
    else
        Text(
            text = stringResource(R.string.yes),
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentSize(),
            color = ColorTokens.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

}
