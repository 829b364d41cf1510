/*
 * Provides the sticky header for the contests list: a full-width PickStarTeamPrompt drawn with the
 * caller's gradient brush and white text. Clicking it opens the star teams screen through
 * openStarTeamsAction.
 */
package app.myteam

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import components.PickStarTeamPrompt

/**
 * The whole row is clickable, and its handler is rebuilt each time the header composes. isEnable
 * is always passed as true.
 */
internal fun starTeamsHeaderContent(
    brush: Brush,
    activity: Activity,
    viewModel: DalteTiaViewModel,
): @Composable LazyItemScope.() -> Unit =
    {
        PickStarTeamPrompt(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = openStarTeamsAction(activity, viewModel),
                    ),
            text = stringResource(id = R.string._pick_star_teams_for_this_battle),
            brush = brush,
            color = Color.White,
            isEnable = true,
        )
    }
