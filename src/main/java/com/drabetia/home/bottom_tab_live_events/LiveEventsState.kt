/*
 * The four events the live tab view reacts to, sent through liveEventsState and dispatched by
 * LiveEventViewObserver. Two carry a VersionModel, one a winning card and one a spin wheel
 * response.
 */
package com.drabetia.home.bottom_tab_live_events

import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.common.model.VersionModel
import winning.model.WinningCardResponse

sealed class LiveEventsState {
    class VersionUpdate(val versionModel: VersionModel) : LiveEventsState()
    class ForceVersionUpdate(val versionModel: VersionModel) : LiveEventsState()
    class WinningCard(val winningCard: WinningCardResponse) : LiveEventsState()
    class SpinWheelResult(val spinWheelResult: SpinWheelResponseModel) : LiveEventsState()
}
