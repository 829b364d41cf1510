package app.profile.ui

import n0.x0_2

/**
 * Suspending wrapper, so the call can only run inside a coroutine.
 */
suspend fun profileSceneWait(scaffoldState: x0_2) {
    scaffoldState.b.a()
}
