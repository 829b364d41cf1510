/*
 * Shared no-op lambda that does nothing when invoked as a callback.
 */
package app.chip

private val EmptyAction: () -> Unit = {}
