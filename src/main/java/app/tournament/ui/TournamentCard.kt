package app.tournament.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import tournament.TournamentEvent

/**
 * One paged tournament event as the tournament screen lists it: its row, whose tap opens the event
 * (or the unlock top-up, through loginLauncher) as EventClickHandler decides. A placeholder (null)
 * draws nothing.
 */
@Composable
fun TournamentCard(
    tournament: TournamentEvent?,
    tournaments: LazyPagingItems<TournamentEvent>,
    viewModel: TournamentViewModel,
    activity: AppCompatActivity,
    loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    localContext: Context,
) {
    if (tournament != null) {
        TournamentEventRow(event = tournament) {
            EventClickHandler(tournament, viewModel, activity, loginLauncher, context, localContext)(tournament)
        }
    }
}
