package app.melrafen.hilt

import androidx.lifecycle.Observer

/*
    This class observes state changes related to the Poll Place feature,
    updating the MelraFenView accordingly based on the observed state.

    @property melraFenView The view that should be updated when the state changes.
*/
class MelraFenStateObserver(private val melraFenView: MelraFenView) : Observer<MelraFenState> {

    /*
        Called when the state of the Poll Place changes.

        Based on the state, the corresponding method is called on the MelraFenView.

        @param state The new state of the Poll Place, which determines what action should be taken.
    */
    override fun onChanged(state: MelraFenState) {
        // Covers every MelraFenState subclass. Singleton states are matched by equality, and
        // data-carrying classes with is.
        when (state) {
            is MelraFenState.ResponseState -> {
                melraFenView.showResponse(state.response)
            }

            // Posted by PollSubmitLambda before the submission coroutine starts.
            MelraFenState.LoadingState -> {
                melraFenView.showLoading()
            }

            is MelraFenState.MetaDataState -> {
                melraFenView.showMetaData(state.pollMetaData)
            }

            is MelraFenState.SpinResultState -> {
                // This state carries no result
                melraFenView.showSpinResult(null)
            }

            MelraFenState.ErrorState -> {
                melraFenView.showError()
            }

            MelraFenState.ResultsShownState -> {
                melraFenView.showResultsShown()
            }
        }
    }
}
