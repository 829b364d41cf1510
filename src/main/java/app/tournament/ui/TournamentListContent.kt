/*
 * Adds one lazy item per paged tournament, each rendered by TournamentCard. This function only
 * forwards its arguments: every card receives the whole paging list, the view model, the activity,
 * the login launcher and both contexts, so anything done with them happens inside TournamentCard.
 */
package app.tournament.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import compat.paging.items
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import tournament.TournamentEvent

/**
 * The LazyColumn content of tournament cards: every paged tournament is rendered with
 * [TournamentCard].
 */

fun LazyListScope.TournamentListContent(
    tournaments: LazyPagingItems<TournamentEvent>,
    viewModel: TournamentViewModel,
    activity: AppCompatActivity,
    loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    localContext: Context,
) {
    // This items comes from compat.paging, which decides how each paged entry is handed to the
    // lambda.
    items(tournaments) {
            tournament ->
        TournamentCard(
            tournament = tournament,
            tournaments = tournaments,
            viewModel = viewModel,
            activity = activity,
            loginLauncher = loginLauncher,
            context = context,
            localContext = localContext,
        )
    }
}
