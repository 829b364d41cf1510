/*
 * Renders the poll detail list item: the poll card and details section driven by the view model,
 * then a rules disclaimer for the poll's category. The disclaimer appears only when the state
 * holds a successful model. Because state.value is read inside invoke, the item recomposes when
 * that state changes.
 */
package poll.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rules.showRulesDisclaimer
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel
import result.UiState as ViewState

class PollingListItemContent(
    private val viewModel: PollingViewModel,
    private val onItemClick: (Int) -> Unit,
    // change flags of the enclosing composable
    private val changed: Int,
    private val state: State<ViewState<PollingDetailModel>>,
    ) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(modifier = Modifier) {
            PollingDetailsCard(
                model = viewModel,
                modifier = Modifier,
                isDrawer = onItemClick
            )
            PollDetailsSection(model = viewModel, modifier = Modifier)
            if (state.value is ViewState.Success) {
                val data = (state.value as ViewState.Success<PollingDetailModel>).data
                showRulesDisclaimer(
                    category = if (data.categoryTitle == "Entertainment")
                        data.subCategoryTitle
                    else
                        data.categoryTitle,
                    modifier = Modifier
                        .padding(top = 12.dp)
                )
            }
        }
    }
}
