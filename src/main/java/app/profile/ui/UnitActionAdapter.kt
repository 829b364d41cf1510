/*
 * Wraps a () -> Unit in a class instance that forwards each invocation to it.
 */
package app.profile.ui

class  UnitActionAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
