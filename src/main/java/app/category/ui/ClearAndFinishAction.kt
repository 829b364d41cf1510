/*
 * Exit action that does nothing unless the context is an Activity. In that case it notifies the
 * view model, clears the category selection, resets the selected id and name, and finishes the
 * activity.
 */
package app.category.ui

import android.app.Activity
import android.content.Context
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda

class ClearAndFinishAction(
    private val context: Context,
    private val viewModel: CategoryViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (context is Activity) {
            viewModel.onCategoryExit()
            viewModel.selectedCategories.clear()
            viewModel.selectedCategoryId = ""
            viewModel.selectedCategoryName = ""
            context.finish()
        }
    }
}
