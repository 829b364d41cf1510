package app.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

/** Composable slot lambdas shared by the leaderboard screen. */
internal object LeaderBoardComposables {
    /** Screen content hosting the leaderboard pager; the padding values are not used. */
    val headerSlot: @Composable (PaddingValues) -> Unit =
        { Box { LeaderboardPager() } }

    /** Icon content of the back button. */
    val emptyTitleSlot: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "",
            )
        }

    /** Divider slot content, 4 dp thick in the divider color. */
    val dividerSlot: @Composable () -> Unit =
        {
            TabRowDefaults.Divider(Modifier, 4.dp, ColorTokens.divider)
        }
}
