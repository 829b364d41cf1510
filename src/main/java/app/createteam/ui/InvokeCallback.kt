/*
 * Wraps a no-argument callback as a function object that just runs it.
 */
package app.createteam.ui

class InvokeCallback(private val callback: () -> Unit) : () -> Unit {
            override fun invoke() {
                callback()
            }
        }
