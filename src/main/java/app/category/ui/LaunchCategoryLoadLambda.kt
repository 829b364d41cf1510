/*
 * Callback that hides the bottom sheet by launching a coroutine in the given scope. It returns at
 * once without waiting for the hide to finish.
 */
package app.category.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal class LaunchCategoryLoadLambda(private val coroutineScope: CoroutineScope, private val repository: ModalBottomSheetState) :
    () -> Unit {
    override fun invoke(): Unit {
        coroutineScope.launch { repository.hide() }
    }
}
