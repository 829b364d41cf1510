/*
 * Builds a click handler that starts StarTeamsActivity with the view model's league id and league
 * metadata as extras. It uses startActivity, so unlike the contest handlers, no result comes back
 * to the shared launcher.
 */
package app.myteam

import android.app.Activity
import android.content.Intent
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.drabetia.tube11.homescreen.pick_star_team.StarTeamsActivity

internal fun openStarTeamsAction(
    context: Activity,
    viewModel: DalteTiaViewModel,
): () -> Unit =
    {
        val intent =
            Intent(
                context,
                StarTeamsActivity::class.java,
            )

        intent.putExtra(
            "League_id",
            viewModel.leagueId,
        )

        intent.putExtra(
            "LEAGUE_META_DATA",
            viewModel.leagueResponseModel,
        )

        context.startActivity(intent)
    }
