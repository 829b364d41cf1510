/*
 * Holds reusable Compose content for the tournament home screen as stored lambdas: a top-bar
 * title, a header banner and two fixed-height spacers for lazy lists. As object properties, each
 * is created once and the same instance is handed out on every use.
 */
package tournament2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText

/**
 * Reusable Composables
 */
object TournamentComposables {
    /**
     * The RowScope receiver lets this be passed directly as TopAppBar's content, as
     * TournamentContentLambda does.
     */
    val topBarTitle: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(id = R.string.tournament),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Decorative image with a null content description, so accessibility services skip it; it
     * stretches to full width at a fixed 100dp height.
     */
    val banner: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_tournament_home_banner),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
        )
    }

    /**
     * The LazyItemScope receiver lets this serve directly as an item's content in a LazyColumn;
     * spacer64 below differs only in height.
     */
    val spacer16: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    val spacer64: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp))
    }
}
