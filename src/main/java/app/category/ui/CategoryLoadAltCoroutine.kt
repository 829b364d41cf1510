package app.category.ui

import androidx.compose.material.ModalBottomSheetState as j5_2

private class CategoryLoadAltCoroutine(private val repository: j5_2) {
    /**
     * Suspends until repository.c() completes, unlike the fire-and-forget launch lambda.
     */
    suspend operator fun invoke(): Unit {
        repository.c()
    }
}
