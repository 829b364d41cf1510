/*
 * Builds the content of the lazy list: a title row, one entry per paged item, and a closing 64dp
 * spacer. Because the title takes the first slot, the list's positions are one ahead of the paged
 * indices.
 */
package tournament2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

fun TournamentListBuilder(
    items: LazyPagingItems<TournamentHomeItem>,
    viewModel: TournamentForHomeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
): LazyListScope.() -> Unit = {
    item { Row { TournamentComposables.topBarTitle(this) } }
    items(items.itemCount) { index ->
        TournamentItemContent(viewModel, context, launcher, items[index])
    }
    item { TournamentComposables.spacer64(this) }
}
