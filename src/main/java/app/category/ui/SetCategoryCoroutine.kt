package app.category.ui

import com.drabetia.category.ui.CategoryViewModel

/**
 * Body of the effect launched by SetCategory in Category.kt.
 */
class SetCategoryCoroutine(
    private val viewModel: CategoryViewModel
) {
    /**
     * Only delegates; any exception from getCategoryEvents reaches the launching effect.
     */
    suspend fun invokeSuspend() {
        viewModel.getCategoryEvents()
    }
}
