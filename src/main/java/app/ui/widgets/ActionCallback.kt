/*
 * Wraps a lambda in a class that can be invoked as a function.
 */
package app.ui.widgets

class ActionCallback(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
