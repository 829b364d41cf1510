/*
 * Forwards each non-null LiveEventsState to the matching LiveEventsListener callback, one callback
 * per state type.
 */
package com.drabetia.home.bottom_tab_live_events

import androidx.lifecycle.Observer
import app.liveevents.LiveEventsListener

class LiveEventViewObserver(
    private val liveEventView: LiveEventsListener
) : Observer<LiveEventsState?> {
    override fun onChanged(state: LiveEventsState?) {
        // A null value, which SpinWheelResponseHandler writes to clear the state, triggers no
        // callback.
        if (state == null) return
        when (state) {
            is LiveEventsState.VersionUpdate -> {
                liveEventView.onVersionUpdate(state.versionModel)
            }

            is LiveEventsState.ForceVersionUpdate -> {
                // The forced variant goes to onVersionChecked, not onVersionUpdate.
                liveEventView.onVersionChecked(state.versionModel)
            }

            is LiveEventsState.WinningCard -> {
                liveEventView.onNavigate(state.winningCard)
            }

            is LiveEventsState.SpinWheelResult -> {
                liveEventView.onSpinWheelResult(state.spinWheelResult)
            }
        }
    }
}
