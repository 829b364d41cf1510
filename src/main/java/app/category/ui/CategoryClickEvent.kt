package app.category.ui

import app.analytics2.EventData
import com.drabetia.category.ui.CategoryViewModel

class CategoryClickEvent(
    private val eventType: SessionApi,
    private val userId: String,
    private val viewModel: CategoryViewModel
) : EventData {
    private val useSubCategory = true
    /**
     * Event name is the SessionApi constant's name.
     */
    override fun getName(): String = eventType.name

    override fun getParameters(): Map<String, Any> {
        // Map holds UserId plus exactly one id key, chosen by useSubCategory.
        return mapOf(
            "UserId" to userId,
            if (useSubCategory) {
                "SubCategoryId" to viewModel.subCategoryId
            } else {
                "CategoryId" to viewModel.categoryId
            }
        )
    }
}
