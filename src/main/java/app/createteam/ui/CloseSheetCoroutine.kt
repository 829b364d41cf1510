package app.createteam.ui

import n0.j5_2

/**
 * Suspends until scaffoldState.c() returns, so it must run inside a coroutine.
 */
suspend fun closeSheet(scaffoldState: j5_2) {
    scaffoldState.c()
}
