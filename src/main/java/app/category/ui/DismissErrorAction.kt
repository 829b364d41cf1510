/*
 * Action with no arguments that always passes false to onResult when invoked.
 */
package app.category.ui

internal class DismissErrorAction(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onResult(false)
    }
}
