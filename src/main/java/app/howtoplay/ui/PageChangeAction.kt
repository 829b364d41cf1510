/*
 * A no-argument callback that reads the current page when it is called. It calls onPageMatch if
 * the page equals pageIndex and onPageMismatch otherwise, passing pageIndex to either one.
 */
package app.howtoplay.ui

import androidx.compose.runtime.MutableState

internal class PageChangeAction(
    private val pageState: MutableState<Int>,
    private val pageIndex: Int,
    private val onPageMismatch: (Int) -> Unit,
    private val onPageMatch: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        val current = pageState.value
        if (current != pageIndex) {
            onPageMismatch(pageIndex)
        } else {
            onPageMatch(pageIndex)
        }
    }
}
