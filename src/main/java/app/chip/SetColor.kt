package app.chip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Puts [color] into the chip colour holder [state]. */
internal fun setColor(color: Color, state: MutableState<Color>) {
    state.value = color
}
