/*
 * Click handler that hides the banner by clearing its visibility state, then runs the update
 * callback.
 */
package app.home

import androidx.compose.runtime.MutableState

class DismissAction(
    private val isBannerVisible: MutableState<Boolean>,
    private val onUpdateButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        isBannerVisible.value = false
        onUpdateButtonClicked()
    }
}
