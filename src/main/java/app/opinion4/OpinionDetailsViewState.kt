/*
 * Sealed set of states for the opinion details screen; Failed and Loaded carry nullable payloads,
 * while Dismissed and Loading carry none.
 */
package app.opinion4

import app.error.ApiException2 as ApiException
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel

sealed class OpinionDetailsViewState {
    object Loading : OpinionDetailsViewState()
    class Failed(val failure: ApiException?) : OpinionDetailsViewState()
    class Dismissed : OpinionDetailsViewState()
    class Loaded(val details: OpinionDetailsModel?) : OpinionDetailsViewState()
}
