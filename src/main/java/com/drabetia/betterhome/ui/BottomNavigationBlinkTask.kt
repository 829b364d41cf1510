/*
 * Scrolls to the end over two seconds after a one-second delay, scrolls back with a default tween,
 * then flips the visibility flag.
 */
package com.drabetia.betterhome.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun blinkBottomNavigation(
    scrollState: ScrollState,
    visibleState: MutableState<Boolean>
) {
    scrollState.animateScrollTo(
        value = scrollState.maxValue,
        animationSpec = tween(
            durationMillis = 2000,
            delayMillis = 1000,
            easing = CubicBezierEasing(0f, 0f, 0f, 1f)
        )
    )
    scrollState.animateScrollTo(0, tween())
    // Runs only after both scrolls finish, so each call toggles once.
    visibleState.value = !visibleState.value
}
