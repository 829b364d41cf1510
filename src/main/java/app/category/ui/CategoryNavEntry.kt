/*
 * Builds the category destination from a navigation back stack entry. It stores the
 * Sub_Category_Id argument on the view model, starts a load task for the current session user on
 * the category data source, and then renders the screen with a navigation action.
 */
package app.category.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.drabetia.category.ui.CategoryViewModel

class CategoryNavEntry(
    private val viewModel: CategoryViewModel,
    private val activity: Activity,
    private val navController: NavController,
) {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        val args = entry.arguments
        // When the bundle or the key is missing, subCategoryId is set to an empty string.
        viewModel.subCategoryId = args?.getString("Sub_Category_Id") ?: ""
        val userId = viewModel.sessionStore.getUserId()
        TaskRunner.run(viewModel.categoryDataSource, CategoryLoadTask(userId, viewModel))
        CategoryScreen(viewModel, CategoryNavigationAction(viewModel, activity, navController))
    }
}
