/*
 * Action that selects its tag in the view model and then calls CategoryViewModel.refresh, in that
 * order.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda

class SetTagAction(
    private val viewModel: CategoryViewModel,
    private val tag: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.selectTag(tag)
        CategoryViewModel.refresh(viewModel)
    }
}
