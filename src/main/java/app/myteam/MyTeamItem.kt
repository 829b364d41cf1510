/*
 * Renders one row of a paged contest list as a ContestCard. A card tap opens OpenZalroNexAction2
 * with the launcher, the list and this row's index. The plus button builds a create-team launch
 * for the row's own contest.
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
import contest.content.MyContest
import app.sysavan.ContestCard

class MyTeamItem(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: Activity,
    private val contestId: String,
    private val pagingItems: LazyPagingItems<MyContest>,
    private val viewModel: DalteTiaViewModel,
) : @Composable (LazyItemScope, Int, MyContest?) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int, item: MyContest?) {
        // A null item draws nothing, which paging can give for a row that is not loaded yet. The
        // card action gets the outer contestId, not the contest's own id.
        item?.let { contest ->
            ContestCard(
                myContestModel = contest,
                onCardClicked = OpenZalroNexAction2(
                    launcher,
                    activity,
                    contestId,
                    pagingItems,
                    index
                ),
                onPlusClicked = LaunchCreateTeamAction(contest, viewModel, activity, launcher)
            )

        }
    }
}
