/*
 * Forwards each OpinionsViewState to an OpinionsView: Percentages shows its two values and Idle
 * hides them. The when covers the sealed class, so a new state must be handled here.
 */
package app.opinions

import androidx.lifecycle.Observer

class OpinionsStateObserver(private val opinionsView : OpinionsView) : Observer<OpinionsViewState> {

    override fun onChanged(opinionsViewState: OpinionsViewState) {
        when (opinionsViewState) {
            is OpinionsViewState.Percentages -> {
                with(opinionsViewState){
                    opinionsView.showPercentages(firstPercentage, secondPercentage)
                }
            }
            is OpinionsViewState.Idle -> {
                opinionsView.hidePercentages()
            }
        }
    }
}
