package tournament2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

/**
 * Builds the LazyColumn content: the title row first, then one row per paged item, then a bottom
 * spacer so the last card can scroll clear.
 */
fun TournamentListBuilder(
    items: LazyPagingItems<TournamentHomeItem>,
    viewModel: TournamentForHomeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
): LazyListScope.() -> Unit = {
    item { TopBarTitle() }
    itemsIndexed(items) { _, item ->
        TournamentItemContent(viewModel, context, launcher, item)
    }
    item { Spacer64() }
}
