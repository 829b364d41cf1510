/*
 * Toggles a category grid between its first five entries and the full list, logs each click as a
 * screen event, and sizes the grid at 70 dp per row of five.
 */
package com.drabetia.betterhome.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import opinion.models.HomeScreenCategoryModel

internal class CategoryExpandAction(
    private val viewModel: HomeComposableViewModel,
    private val visibleCategories: MutableState<List<HomeScreenCategoryModel>>,
    private val gridHeight: MutableState<Dp>,
    private val allCategories: List<HomeScreenCategoryModel>
) : Function0<Unit> {

    override fun invoke() {

        viewModel.analyticsGateway.trackScreen(
            screenName = "Home_screen_category_expand_button_clicked"
        )

        // More than five visible means expanded, so collapse to one row; slice(0..4) requires
        // allCategories to hold at least five entries.
        if (visibleCategories.value.size > 5) {
            gridHeight.value = 70.dp
            visibleCategories.value = allCategories.slice(IntRange(0, 4))
        } else {
            val remainder = allCategories.size % 5
            // Integer division counts full rows and a remainder adds one row, e.g. 12 categories
            // give 12/5*70 = 140, remainder 2, so 210 dp.
            val rowCount = (allCategories.size / 5 * 70)
            visibleCategories.value = allCategories

            if (remainder == 0) {
                gridHeight.value = rowCount.dp
            } else {
                gridHeight.value = (rowCount + 70).dp
            }
        }
    }
}
