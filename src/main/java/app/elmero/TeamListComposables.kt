/*
 * Groups three composable lambdas for the team list: a your-teams header for a lazy list item,
 * plus labels for a create-own-team button and a join button placed in rows. Each lambda passes
 * its receiver scope to a private object's invoke, which ignores it and draws a single Text from a
 * string resource. The header uses the theme's onSurface color at 16sp semibold. The create label
 * uses the primary color at 14sp, and the join label is white at 14sp.
 */
package app.elmero

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens

internal object TeamListComposables {
    internal val yourTeamsHeader: @Composable LazyItemScope.() -> Unit = { YourTeamsHeaderContent(this) }
    internal val createOwnTeamButton: @Composable RowScope.() -> Unit =
        { CreateOwnTeamButtonContent(this) }
    internal val joinTeamButton: @Composable RowScope.() -> Unit = { JoinTeamButtonContent(this) }

    private object YourTeamsHeaderContent {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Text(
                text = stringResource(R.string._your_teams),
                modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 16.dp),
                color = ColorTokens.onSurface,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp
            )
        }
    }

    private object CreateOwnTeamButtonContent {
        @Composable
        operator fun invoke(scope: RowScope) {
            // Unlike the white join and continue labels, this one uses the theme's primary color,
            // so it reads on a light background.
            androidx.compose.material.Text(
                text = stringResource(R.string._create_own_team),
                color = ColorTokens.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    private object JoinTeamButtonContent {
        @Composable
        operator fun invoke(scope: RowScope) {
            androidx.compose.material.Text(
                text = stringResource(R.string._join_tube_11),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
