/*
 * Click action that calls onSelect with the index and event bound at construction and with false
 * as the flag.
 */
package app.category.ui

import app.category2.CategoryEventModel
import kotlin.jvm.internal.Lambda

class SelectCategoryAction(
    private val onSelect: (Int, Boolean, CategoryEventModel) -> Unit,
    private val index: Int,
    private val event: CategoryEventModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSelect(index, false, event)
    }
}
