/*
 * Analytics event with a fixed name that reports the user id and the view model's subCategoryId,
 * read again each time parameters is accessed.
 */
package app.category.ui

import app.analytics2.EventData
import com.drabetia.category.ui.CategoryViewModel

class SubCategoryClickEvent(
    private val userId: String,
    private val viewModel: CategoryViewModel
) : EventData {
    override val name: String get() {
        return "SubCategoryClickedFromCategoryScreen"
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "UserId" to userId,
            "SubCategoryId" to viewModel.subCategoryId
        )
    }
}
