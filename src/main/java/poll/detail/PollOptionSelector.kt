/*
 * Builds a click handler that toggles one option in shared state and sets a text size based on
 * whether that option was already selected.
 */
package poll.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.drabetia.home.poll.viewmodel.PollingViewModel

/**
 * Only the lambda is returned, and nothing runs until it is invoked. Each call first runs
 * updateVisibleOptions.
 */
fun PollOptionSelector(
    viewModel: PollingViewModel, itemMutableState: MutableState<String>, eachOption: String,
    selectedXposition: MutableState<TextUnit>, it: String
): (String) -> Unit = { passedString ->


    viewModel.updateVisibleOptions()
    if (eachOption == itemMutableState.value) {
        // The check runs before the value is overwritten below: 14.sp when eachOption was already
        // selected, otherwise 16.sp.
        selectedXposition.value = 14.sp
    } else {
        selectedXposition.value = 16.sp
    }
    // Selecting the current option again switches back to the given fallback value
    itemMutableState.value =
        if (eachOption == itemMutableState.value) {
            it
        } else {
            eachOption
        }
}
