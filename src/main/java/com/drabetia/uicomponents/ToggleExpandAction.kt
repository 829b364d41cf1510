/*
 * Turns an expand-arrow click into a callable that runs the caller's callback, flips the view
 * model's flag and sets the arrow rotation.
 */
package com.drabetia.uicomponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ToggleExpandAction(
    private val onArrowClicked: () -> Unit,
    private val viewModel: FlowItemsViewModel,
    private val isVisible: State<Boolean>,
    private val arrowRotation: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        onArrowClicked()
        viewModel.visibleState.value = !viewModel.visibleState.value
        // Reads the passed-in isVisible, not the flag just flipped.
        arrowRotation.value = if (isVisible.value) 0f else 180f
    }

}
