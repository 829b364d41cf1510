/*
 * Composable that passes the view model and a Boolean selection callback straight to
 * CategoryScreen.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import com.drabetia.category.ui.CategoryViewModel

@Composable
fun CategoryScreenHost(viewModel: CategoryViewModel, onSelected: (Boolean) -> Unit) {
    CategoryScreen(viewModel, onSelected)
}
