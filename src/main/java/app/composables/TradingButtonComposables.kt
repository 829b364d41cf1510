/*
 * Supplies two bold 16sp button labels for the actions that follow a trade. Each is a RowScope
 * lambda meant for a button's content slot. The continue label is white and relies on the host
 * button's fill, while the history label uses the accent colour.
 */
package app.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens

object TradingButtonComposables {

    val continueTradingButton: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string._continue_trading_success),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
    val viewHistoryButton: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string._view_opinion_history),
            color = ColorTokens.accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
