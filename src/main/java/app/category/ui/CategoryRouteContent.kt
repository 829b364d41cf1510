/*
 * Navigation route body that shows CategoryScreen for any back stack entry and ignores the entry.
 * It hands the screen a ClearAndFinishAction built from the same context and view model, which
 * clears the category selection and finishes the activity when the context is one.
 */
package app.category.ui

import android.content.Context
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class CategoryRouteContent(
    private val navController: NavHostController,
    private val viewModel: CategoryViewModel,
    private val context: Context,
) : Lambda<Unit>(3), (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        CategoryScreen(navController, viewModel, ClearAndFinishAction(context, viewModel), composer, 72)
    }
}
