/*
 * Holds the composable lambdas for the poll detail screen's share icon, section title and
 * opinion-button label. Each is an object property, so it is created once and the same lambda is
 * reused on every call. Their receiver types decide where they can run: the title needs a lazy
 * list item scope, and the label needs a row scope such as a button's content.
 */
package poll.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens

object PollingComposables {

    /**
     * A null contentDescription makes accessibility services skip the icon, so any label must come
     * from the control around it.
     */
    val shareIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_share_two),
            contentDescription = null,
            tint = Color.White
        )
    }

    val recentTradesTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string._recent_trades),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 0.dp, top = 20.dp, bottom = 8.dp),
            color = ColorTokens.titleText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Only the text and its style are set here; the enclosing row supplies padding and size.
     */
    val placeOpinionButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.place_your_opinion),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
