/*
 * Draws one row of the paged category list: a non-null event whose type contains "Poll" goes to
 * PollItem, any other non-null event goes to EventItem, and a null slot draws no item. Each branch
 * wraps its item in its own replaceable group. Each branch also builds a new click action from the
 * view model, sort flag, event, activity, launcher and context. The row at the last index of
 * pagingItems also gets a 96 dp Spacer, so the list ends with empty space below its final item.
 */
package app.category.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.category2.CategoryEventModel
import com.drabetia.category.ui.CategoryViewModel

// Renders each item in the category LazyPagingItems list
internal class CategoryItemRenderer(
    private val pagingItems: LazyPagingItems<CategoryEventModel>,
    private val useAlternateSort: Boolean,
    private val viewModel: CategoryViewModel,
    private val activity: AppCompatActivity?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    private val context: Context?
) : Function5<LazyItemScope, Int, CategoryEventModel?, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        event: CategoryEventModel?,
        composer: Composer,
        changed: Int
    ) {
        if (event != null) {
            // A null type counts as the empty string, so that event falls through to EventItem;
            // the match ignores case, so "LivePoll" and "poll" both count as polls.
            if ((event.type ?: "").contains("Poll", ignoreCase = true)) {
                composer.startReplaceableGroup(1269372795)
                PollItem(
                    event = event,
                    action = CategoryItemRendererAction(
                        viewModel,
                        useAlternateSort,
                        event,
                        activity,
                        launcher,
                        context
                    ),
                    composer = composer,
                    changed = 0x8
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1269376650)
                // EventItem gets the view model's selectedTitle when useAlternateSort is set, and
                // categoryTitle otherwise.
                val selectedTitle = if (useAlternateSort) viewModel.selectedTitle else viewModel.categoryTitle
                EventItem(
                    event = event,
                    selectedTitles = selectedTitle,
                    action = EventItemAction(
                        viewModel,
                        useAlternateSort,
                        event,
                        activity,
                        launcher,
                        context
                    ),
                    composer = composer,
                    changed = 0x8
                )
                composer.endReplaceableGroup()
            }
        }

        // This check runs even when event is null, so a last slot that is still loading gets the
        // spacer too.
        if (index == pagingItems.itemCount - 1) {
            // Vertical padding for the last item
            Spacer(modifier = Modifier.height(96.dp), composer = composer, changed = 0x6)
        }
    }
}
