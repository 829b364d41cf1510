/*
 * Root destination of the More navigation graph: a full-size gray column with a top app bar above
 * a lazily built list. It is a callable class holding the view model, context and callbacks, so
 * MoreNavGraph can pass them on to MoreListContent, which fills the LazyColumn.
 */
package app.more

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import com.drabetia.uimorescene.ui.MoreListViewModel

internal class RootScreenContent(
    private val viewModel: MoreListViewModel,
    private val context: Context,
    private val sendAnalyticsEvent: (String) -> Unit,
    private val referAndEarnClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Gray),
        ) {
            TopAppBar(modifier = Modifier.fillMaxWidth()) {
                // The TopAppBar content lambda runs in a RowScope, which is passed to topBarTitle.
                MoreScreenComposables.topBarTitle(this)
            }
            LazyColumn {
                // A new MoreListContent is constructed on each composition and invoked with the
                // LazyListScope to supply the list's items.
                MoreListContent(viewModel, context, sendAnalyticsEvent, referAndEarnClicked)(this)
            }
        }
    }
}
