package app.category.ui

import androidx.compose.material.ModalBottomSheetState as j5_2

internal class CategoryLoadAltCoroutine(private val repository: j5_2) {
    /**
     * Suspends until repository.hide() completes, unlike the fire-and-forget launch lambda.
     */
    suspend operator fun invoke(): Unit {
        repository.hide()
    }
}
