package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.drabetia.profile.details.ProfileActivityViewModel
import id.wallet.TransactionHistoryItem
import kotlinx.coroutines.flow.Flow
import result.UiState as ViewState

/**
 * Below the profile header: the wallet balance, the balance history as its ledger pages load and,
 * for users not on the new home, the logout button. Composed only once BetterScaffoldContent has
 * the wallet and the history pager in Success.
 */
@Composable
fun ProfileDetailsSection(
    modifier: Modifier,
    viewModel: ProfileActivityViewModel = hiltViewModel(),
) {
    val history = viewModel.transactionHistory.collectAsState().value
        as ViewState.Success<Flow<PagingData<TransactionHistoryItem>>>
    val items = history.data.collectAsLazyPagingItems()
    Column(modifier) {
        walletBalance(Modifier.fillMaxWidth().padding(top = 16.dp), viewModel)
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 8.dp),
            content = TransactionListContent(items)
        )
        if (!viewModel.isLoggedIn()) {
            profileInfoSection(Modifier.padding(top = 16.dp), viewModel)
        }
    }
}
