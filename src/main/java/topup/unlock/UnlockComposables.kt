/*
 * Holds two reusable composable lambdas that UnlockContent places in its button slots: the close
 * icon and the top-up label.
 */
package topup.unlock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

object UnlockComposables {
    /**
     * Only draws the 25 dp icon tinted with the theme token; the click handling comes from the
     * IconButton that wraps it.
     */
    val unlockIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_unlock_app),
            contentDescription = "",
            modifier = Modifier
                .size(25.dp),
            tint = ColorTokens.iconTint
        )
    }
    /**
     * The RowScope receiver matches a Button's content slot, so any caller must supply a RowScope,
     * as UnlockContent does by passing this.
     */
    val topUpLabelContent: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(id = R.string._top_up),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
