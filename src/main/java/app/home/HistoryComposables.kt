/*
 * Holds two fixed composable lambdas: a white, semibold, 16sp title taken from R.string._history,
 * and a white refresh icon. Both are vals, so one lambda instance is shared by every caller.
 */
package app.home

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as StyledText
import com.drabetia.prod.R

object HistoryComposables {
    /**
     * wrapContentSize lets the title take only the space its text needs instead of stretching to
     * the incoming constraints.
     */
    val titleComposable: @Composable () -> Unit = {
        val stringResource = stringResource(id = R.string._history)
        val modifier = Modifier.wrapContentSize()
        StyledText(
            text = stringResource,
            modifier = modifier,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    val refreshComposable: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            tint = Color.White
        )
    }
}
