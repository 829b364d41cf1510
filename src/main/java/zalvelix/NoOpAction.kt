/*
 * Shared do-nothing callback for places that require a click handler.
 */
package zalvelix

object NoOpAction : () -> Unit { override fun invoke() {} }
