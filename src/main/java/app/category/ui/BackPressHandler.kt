/*
 * Handles leaving the sub-category screen. It clears the view model's sub-category selection, id,
 * name and both state holders, then notifies the view model. Last, it either pops the navigation
 * back stack or finishes the activity.
 */
package app.category.ui

import android.app.Activity
import app.util.resetState
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController

class BackPressHandler(
    private val viewModel: CategoryViewModel,
    private val activity: Activity,
    private val navController: NavHostController,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(finishActivity: Boolean) {
        // The reset runs before the branch, so it happens whether the back stack pops or the
        // activity finishes.
        viewModel.selectedSubCategories.clear()
        viewModel.selectedSubCategoryId = ""
        viewModel.selectedSubCategoryName = ""
        resetState(viewModel.subCategoryState)
        resetState(viewModel.subCategoryListState)
        viewModel.onSubCategoryExit()
        // Go back within the navigation graph unless the activity itself should close
        if (!viewModel.finishOnBack && !finishActivity) {
            navController.popBackStack()
        } else {
            activity.finish()
        }
    }
}
