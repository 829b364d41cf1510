package app.liveevents

import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.common.model.VersionModel
import winning.model.WinningCardResponse

/** What LiveEventViewObserver tells the live events screen for each state it posts. */
interface LiveEventsListener {
    fun onVersionUpdate(versionModel: VersionModel)

    fun onVersionChecked(versionModel: VersionModel)

    fun onNavigate(winningCardResponse: WinningCardResponse)

    fun onSpinWheelResult(responseModel: SpinWheelResponseModel)
}
