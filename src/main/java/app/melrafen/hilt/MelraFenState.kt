/*
 * Defines the closed set of screen states that MelraFenStateObserver switches over, each sent to
 * one MelraFenView method.
 */
package app.melrafen.hilt

import app.error.ApiException2
import com.drabetia.melrafen.data.model.MelraFenMetaData

sealed class MelraFenState {
    class ResponseState(val response: ApiException2) : MelraFenState()
    object LoadingState : MelraFenState()
    class MetaDataState(val pollMetaData: MelraFenMetaData) : MelraFenState()
    /**
     * Holds no data, so the observer passes null to showSpinResult.
     */
    class SpinResultState : MelraFenState()
    object ErrorState : MelraFenState()
    object ResultsShownState : MelraFenState()
}
