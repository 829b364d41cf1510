package com.drabetia.betterhome.ui.homeutil

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(
    private val onStart: State<() -> Unit>,
    private val onCreate: State<() -> Unit>,
    private val onStop: State<() -> Unit>
) : LifecycleEventObserver {
    /**
     * Reads the State on each event, so the newest lambda runs; events other than create, start and
     * stop are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart.value.invoke()
            Lifecycle.Event.ON_CREATE -> onCreate.value.invoke()
            Lifecycle.Event.ON_STOP -> onStop.value.invoke()
            else -> Unit
        }
    }
}
