package app.elmero

import androidx.compose.runtime.State

/** The current value of a text state. */
fun readStringState(state: State<String>): String = state.value

/** The current value of a flag state. */
fun readBooleanState(state: State<Boolean>): Boolean = state.value
