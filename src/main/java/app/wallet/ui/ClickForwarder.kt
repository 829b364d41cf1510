/*
 * Invoking an instance runs the wrapped no-argument action once and passes nothing back.
 */
package app.wallet.ui

import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class ClickForwarder(private val linkAction: () -> Unit) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        linkAction()
    }
}
