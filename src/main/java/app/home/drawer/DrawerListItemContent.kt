/*
 * Renders the drawer row at a given index by handing that list item to the DrawerItem composable.
 * The row also gets a DrawerItemHandler, built on every call from this object's context, view
 * model and intent provider. An index outside the list throws.
 */
package app.home.drawer

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.intent4.IntentProvider
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel

/**
 * Representing LazyItemScope.(Int) -> Unit
 * Composable: which renders UI for the items
 */
internal class DrawerListItemContent(
    private val items: List<DrawerItem>,
    private val context: Context,
    private val viewModel: DrawerViewModel,
    private val intentProvider: IntentProvider
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        DrawerItem(
            items[index],
            onClick = DrawerItemHandler(context, viewModel, intentProvider),
            context, viewModel
        )
    }
}
