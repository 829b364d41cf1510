/*
 * Callback that flips the sort flag kept for each category in viewModel.fieldErrors, then re-sorts
 * that category's video pool in place to match.
 */
package app.createteam.ui

import androidx.compose.runtime.mutableStateOf
import com.drabetia.tube11.create_team.CreateTeamViewModel

class ToggleCategoryAction(
    private val viewModel: CreateTeamViewModel,
    private val categoryName: String
) : () -> Unit {
    override fun invoke() {
        // A category seen for the first time starts in ascending order; later calls flip the order.
        if (!viewModel.fieldErrors.containsKey(categoryName)) {
            viewModel.fieldErrors[categoryName] = mutableStateOf(true)
        } else {
            val sortState = viewModel.fieldErrors[categoryName]
            if (sortState != null) {
                sortState.value = !(viewModel.fieldErrors[categoryName]?.value ?: false)
            }
        }

        // The pool is the second element of the first entry whose section equals categoryName.
        // Pools with zero or one video are not sorted, but the flag still flips.
        val pool = viewModel.videoPoolsState.value.find { it.first.section == categoryName }?.second
        if (pool != null && pool.size > 1) {
            // True sorts with VideoAscComparator and false with VideoDescComparator. For example,
            // the first toggle sorts ascending and the second sorts descending.
            if (viewModel.fieldErrors[categoryName]?.value == true) {
                pool.sortWith(VideoAscComparator())
            } else {
                pool.sortWith(VideoDescComparator())
            }
        }
    }
}
