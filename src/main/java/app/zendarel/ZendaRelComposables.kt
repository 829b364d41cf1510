/*
 * Holds two prebuilt composable lambdas that fill the dialog's slots: a centred unlock icon row
 * and the styled OK label. They are stored as vals on an object, so each lambda is created once
 * and passed by reference into the AlertDialog and TextButton slots.
 */
package app.zendarel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens.TitleTextColor as TitleTextColor
import app.ui.widgets.AppText
import com.drabetia.prod.R

object ZendaRelComposables {

    // Icon centred between two equally weighted spacers
    val unlockIcon: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.Center) {
            Spacer(Modifier.weight(1f))
            // A null content description marks the icon as decorative, and the Color.Unspecified
            // tint keeps the drawable's own colours.
            Icon(
                painterResource(R.drawable.ic_unlock_poll_dialog),
                null,
                Modifier,
                Color.Unspecified,
            )
            Spacer(Modifier.weight(1f))
        }
    }

    /**
     * Has a RowScope receiver because TextButton's content slot requires one.
     */
    val okButton: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(R.string._ok),
            color = TitleTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
