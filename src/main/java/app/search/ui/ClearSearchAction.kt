/*
 * Keyboard action that clears focus first and then asks the view model to fetch search results.
 * The KeyboardActionScope argument is not used.
 */
package app.search.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import com.drabetia.uisearch.ui.SearchViewModel

private class ClearSearchAction(
    private val focusManager: FocusManager,
    private val viewModel: SearchViewModel
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.clearFocus()
        viewModel.fetchSearchResults()
    }
}
