/*
 * Launches ZalroNexActivity for the contest at one position of the paged list, through the
 * launcher the tab listens on, so that screen's result can reload the list.
 */
package app.myteam

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.paging.compose.LazyPagingItems
import com.drabetia.tube11.zalronex.ZalroNexActivity
import contest.content.MyContest

/**
 * Card click handler of a joined contest: opens its details through the shared launcher.
 */
class OpenZalroNexAction2(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: Activity,
    private val leagueId: String,
    private val pagingItems: LazyPagingItems<MyContest>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // peek reads the item without triggering a page load; if that position is not loaded, a
        // null contest id is passed.
        launcher.launch(
            ZalroNexActivity.createIntent(activity, leagueId, pagingItems.peek(index)?.contestId)
        )
    }
}
