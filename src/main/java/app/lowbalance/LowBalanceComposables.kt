/*
 * Holds two row-scoped content blocks for the top-up and lucky draw actions, each a single 16sp
 * medium-weight text taken from a string resource.
 */
package app.lowbalance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

object LowBalanceComposables {
      /**
       * It is defined once as a property, so every caller shares the same lambda instance.
       */
      val topUpContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string._top_up),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
      val luckyDrawContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.lucky_draw),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
