/*
 * Lazy-list item content for a failed refresh: it reads the error from the paging items' refresh
 * state, wraps it in ApiException2 to get a title and a user message, and passes them to
 * InfoDialog. The dialog's action is a remembered DismissErrorAction that calls onRetry with
 * false.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.category2.CategoryEventModel
import app.ui.widgets.InfoDialog
import app.error.ApiException2

internal class PagingErrorItem(
    private val pagingItems: LazyPagingItems<CategoryEventModel>,
    private val onRetry: (Boolean) -> Unit,
    flags: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // The cast throws unless refresh is currently LoadState.Error, so this item may only
            // be added while a refresh error stands.
            val error = (pagingItems.loadState.refresh as LoadState.Error).error
            val apiException = ApiException2(error)
            val title = apiException.getTitle()
            val message = apiException.getUserMessage()

            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(onRetry)
            var dismissAction = composer.rememberedValue()
            // A new action is stored when onRetry changed or nothing has been remembered yet;
            // otherwise the same instance is reused across recompositions.
            if (invalid || dismissAction === Composer.Empty) {
                dismissAction = DismissErrorAction(onRetry)
                composer.updateRememberedValue(dismissAction)
            }
            composer.endReplaceableGroup()

            InfoDialog(
                title = title,
                message = message,
                visible = false,
                onDismiss = null,
                dialogType = null,
                onAction = dismissAction as () -> Unit,
                composer = composer,
                changed = 0x0,
                changed2 = 0x1C
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
