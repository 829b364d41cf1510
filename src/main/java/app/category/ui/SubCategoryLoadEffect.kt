package app.category.ui

import n0.j5_2

// Coroutine body launched from SubCategoryScreen.
fun subCategoryLoadEffect(sheetState: j5_2): suspend wu.e0_2.() -> Unit = {
    sheetState.c()
}
