/*
 * Entry composables for the More section. MoreListScreen wraps a NavHost in AppTheme, starts at
 * the "Root" route and takes its destinations from MoreNavGraph. Hilt supplies the view model
 * unless a caller passes one in. MoreListItem renders one full-width clickable row, and a click
 * reports the item's itemId through onItemSelected.
 */
package app.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import com.drabetia.uimorescene.ui.MoreListViewModel

@Composable
fun MoreListScreen(
    referAndEarnClicked: () -> Unit,
    sendAnalyticsEvent: (String) -> Unit,
    viewModel: MoreListViewModel = hiltViewModel(),
) {
    AppTheme {
        // rememberNavController keeps the same controller across recompositions, so the back stack
        // is not reset.
        val nav = rememberNavController()
        val ctx = LocalContext.current
        NavHost(
            navController = nav,
            startDestination = "Root",
            builder = MoreNavGraph(viewModel, ctx, sendAnalyticsEvent, referAndEarnClicked),
        )
    }
}

@Composable
fun MoreListItem(
    item: MoreListItemData,
    onItemSelected: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = true,
                role = Role.Button,
                onClick = remember(onItemSelected, item) { ItemClickAction(onItemSelected, item) },
            ),
    ) {
        ItemRowContent(item = item)
    }
}
