/*
 * Binds index into a no-argument callback that forwards it to onIndexSelected.
 */
package app.category.ui

internal fun IndexSelectAction(
    onIndexSelected: (Int) -> Unit,
    index: Int,
) = { onIndexSelected(index) }
