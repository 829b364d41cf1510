/*
 * Analytics event whose name comes from the given CategoryEvent and whose parameters carry the
 * user id plus one category identifier read from the view model.
 */
package app.category.ui

import app.analytics2.EventData
import app.category.ui.CategoryEvent as SessionApi
import com.drabetia.category.ui.CategoryViewModel

class CategoryClickEvent(
    private val eventType: SessionApi,
    private val userId: String,
    private val viewModel: CategoryViewModel
) : EventData {
    private val useSubCategory = true
    override val name: String get() = eventType.name

    /**
     * This is a getter, so the map is rebuilt on every read and reflects the view model's current
     * identifiers at that moment.
     */
    override val parameters: Map<String, Any> get() {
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
