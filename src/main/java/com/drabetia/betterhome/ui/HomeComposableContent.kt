/*
 * Composable lambda that draws the home floating action button, whose tap runs
 * LaunchSortFilterAction with the coroutine scope, composable view model and modal bottom sheet
 * state it was built with.
 */
package com.drabetia.betterhome.ui

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class HomeComposableContent(
    private val scope: CoroutineScope,
    private val model: HomeComposableViewModel,
    private val store: androidx.compose.material.ModalBottomSheetState
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FloatingActionButton(null, LaunchSortFilterAction(scope, model, store), composer, 0, 1)
        }
    }
}
