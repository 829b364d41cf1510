package app.myteam

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.paging.compose.LazyPagingItems
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.daltetia.ContestModel

/**
 * Click handler for a card's join button. Tracking reads the item at this index from the paging
 * state, while the intent uses the contest passed in. Missing fields fall back to empty strings or
 * zero, except the usable promo, which stays null (no bonus on the join screen), and the shared
 * launcher receives the result.
 */
internal fun joinDalteTiaAction(
    viewModel: DalteTiaViewModel,
    contestsState: LazyPagingItems<ContestModel>,
    index: Int,
    contest: ContestModel,
    activity: Activity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
): () -> Unit =
    {
        viewModel.trackContestClicked(
            contestId = contestsState.peek(index)?.id ?: "",
            contestType = contestsState.peek(index)?.type ?: "",
            entryPrice = (contestsState.peek(index)?.entryFee ?: 0).toString(),
            discountedEntryFee = (contestsState.peek(index)?.discountedEntryFee ?: 0).toString(),
            maxSpots = (contestsState.peek(index)?.totalSpots ?: 0).toString(),
        )

        val intent =
            viewModel.elmeRoIntent(
                activity,
                contest.id ?: "",
                entryFee = (contest.entryFee ?: 0).toString(),
                usablePromo = contest.usablePromo,
                discountedFee = contest.discountedEntryFee ?: "",
                isPromoUsed = false,
            )

        launcher.launch(intent)
    }
