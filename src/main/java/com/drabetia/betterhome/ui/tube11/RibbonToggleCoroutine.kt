package com.drabetia.betterhome.ui.tube11

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/** Flips the ribbon state twice, after 500 ms and again after another 2500 ms. */
class RibbonToggleCoroutine(
    private val ribbon: MutableState<Boolean>,
) {
    suspend fun toggle(shouldAnimate: Boolean) {
        if (shouldAnimate) {
            delay(500L)
            // If it is cancelled during the second delay, the ribbon stays flipped once.
            ribbon.value = !ribbon.value
            delay(2500L)
            ribbon.value = !ribbon.value
        }
    }
}
