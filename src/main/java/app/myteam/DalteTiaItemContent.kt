/*
 * Builds the item renderer for the contests list. For each paged index and contest, it shows a
 * ContestCard whose button handler comes from joinDalteTiaAction and whose card-click handler
 * comes from openZalroNexAction. A null contest renders nothing; paging yields null for
 * placeholders that have not loaded yet.
 */
package app.myteam

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.sysavan.ContestCard
import app.daltetia.ContestModel

/**
 * Returns a lambda rather than being composable itself, so DalteTiaContent can hand it straight to
 * itemsIndexed. leagueId is forwarded only to the card-click handler.
 */
internal fun dalteTiaItemContent(
    viewModel: DalteTiaViewModel,
    contestsState: LazyPagingItems<ContestModel>,
    activity: Activity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    leagueId: String,
): @Composable LazyItemScope.(Int, ContestModel?) -> Unit =
    { index, contest ->
        if (contest != null) {
            // Both handlers use the same launcher, so results from either screen reach the
            // callback in DalteTiaContent.
            ContestCard(
                contestModel = contest,
                onButtonClicked =
                    joinDalteTiaAction(
                        viewModel,
                        contestsState,
                        index,
                        contest,
                        activity,
                        launcher,
                    ),
                onClicked =
                    openZalroNexAction(
                        viewModel,
                        contestsState,
                        index,
                        launcher,
                        activity,
                        leagueId,
                    ),
                viewModel = viewModel,
            )
        }
    }
