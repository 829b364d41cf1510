/*
 * Calls onSelect with index 0, false and the stored event each time it is invoked.
 */
package app.category.ui

import app.category2.CategoryEventModel
import kotlin.jvm.internal.Lambda

class SelectFirstAction(
    private val onSelect: (Int, Boolean, CategoryEventModel) -> Unit,
    private val event: CategoryEventModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSelect(0, false, event)
    }
}
