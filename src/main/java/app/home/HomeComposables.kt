/*
 * Holds three stateless composable lambdas for the home UI: a white filter FAB icon, a
 * swipe-refresh indicator and a fixed tag chip. Each is a val, so every caller reuses the same
 * lambda instance.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.ui.widgets.TagChip
import com.drabetia.prod.R
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object HomeComposables {
    val filterFabComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_filter_fab_icon),
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * The Dp argument sets how far the user must pull before a refresh triggers, and scale makes
     * the indicator grow as it is pulled.
     */
    val categoryComposable: @Composable (SwipeRefreshState, Dp) -> Unit = { state, dimensions ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = dimensions,
            scale = true,
            contentColor = ColorTokens.indicatorContent
        )
    }

    /**
     * The chip's click handler is empty, so this tag only displays text.
     */
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        TagChip(
            tagName = stringResource(id = R.string._instant_match_hash),
            onTagClick = { },
            modifier = Modifier.padding(end = 8.dp),
        )
    }
}
