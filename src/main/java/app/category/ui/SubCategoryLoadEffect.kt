package app.category.ui

import androidx.compose.material.ModalBottomSheetState as j5_2
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched from SubCategoryScreen.
fun subCategoryLoadEffect(sheetState: j5_2): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
