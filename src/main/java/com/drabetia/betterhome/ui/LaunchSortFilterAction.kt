/*
 * Click handler that runs sortFilterClickSuspend in the given scope, because showing the bottom
 * sheet is a suspending call and a plain callback cannot make it.
 */
package com.drabetia.betterhome.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchSortFilterAction(
    private val scope: CoroutineScope,
    private val model: HomeComposableViewModel,
    private val store: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sortFilterClickSuspend(model, store)
        }
    }
}
