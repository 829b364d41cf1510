/*
 * Builds the card-click handler. It records a contest-clicked event from the item at index in the
 * paging state, then launches ZalroNexActivity through the shared launcher with the league id and
 * that item's contest id.
 */
package app.myteam

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.paging.compose.LazyPagingItems
import com.drabetia.tube11.zalronex.ZalroNexActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.daltetia.ContestModel

/**
 * peek reads the item without triggering a page load. Tracking falls back to empty strings or zero
 * for missing fields, but a missing id for the intent throws IllegalStateException when the card
 * is clicked.
 */
internal fun openZalroNexAction(
    viewModel: DalteTiaViewModel,
    contestsState: LazyPagingItems<ContestModel>,
    index: Int,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    activity: Activity,
    leagueId: String,
): () -> Unit =
    {
        viewModel.trackContestClicked(
            contestId = contestsState.peek(index)?.id ?: "",
            contestType = contestsState.peek(index)?.type ?: "",
            entryPrice = (contestsState.peek(index)?.entryFee ?: 0).toString(),
            discountedEntryFee = (contestsState.peek(index)?.discountedEntryFee ?: 0).toString(),
            maxSpots = (contestsState.peek(index)?.totalSpots ?: 0).toString(),
        )

        launcher.launch(
            ZalroNexActivity.IntentBuilder.createIntent(
                activity,
                leagueId,
                contestsState.peek(index)?.id
                    ?: throw IllegalStateException(
                        "Contest ID cannot be null.",
                    ),
            ),
        )
    }
