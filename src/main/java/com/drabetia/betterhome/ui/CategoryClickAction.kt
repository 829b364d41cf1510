/*
 * Binds one category to a selection callback as a no-argument action that passes that category
 * when invoked.
 */
package com.drabetia.betterhome.ui

import opinion.models.HomeScreenCategoryModel

internal class CategoryClickAction(
    private val onSelect: (HomeScreenCategoryModel) -> Unit,
    private val category: HomeScreenCategoryModel
) : Function0<Unit> {

    override fun invoke() {
        onSelect(category)
    }
}
