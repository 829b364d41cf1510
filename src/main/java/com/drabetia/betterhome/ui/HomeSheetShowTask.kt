/*
 * Suspends until the given sheet has finished animating to its shown state.
 */
package com.drabetia.betterhome.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun showHomeSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
