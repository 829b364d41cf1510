/*
 * Zero-argument function object that forwards each call to the wrapped callback.
 */
package app.sysavan

import kotlin.Function0

internal class InvokeCallbackBlock(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
