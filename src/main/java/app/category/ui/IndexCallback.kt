/*
 * Wraps an (Int) -> Unit lambda as a Function1 object and passes each index through unchanged.
 */
package app.category.ui

class IndexCallback(private val callback: (Int) -> Unit) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        callback(index)
    }
}
