package app.category.ui

import androidx.compose.material.ModalBottomSheetState

internal class CategoryLoadAltCoroutine(private val repository: ModalBottomSheetState) {
    /**
     * Suspends until repository.hide() completes, unlike the fire-and-forget launch lambda.
     */
    suspend operator fun invoke(): Unit {
        repository.hide()
    }
}
