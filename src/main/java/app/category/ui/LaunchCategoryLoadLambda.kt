package app.category.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as j5_2

internal class LaunchCategoryLoadLambda(private val coroutineScope: CoroutineScope, private val repository: j5_2) :
    () -> Unit {
    override fun invoke(): Unit {
        // Returns at once; the load runs, and cancels, with coroutineScope.
        coroutineScope.launch { repository.hide() }
    }
}
