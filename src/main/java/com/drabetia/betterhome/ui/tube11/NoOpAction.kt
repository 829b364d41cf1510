/*
 * A shared, stateless no-argument callback whose invocation does nothing.
 */
package com.drabetia.betterhome.ui.tube11

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
