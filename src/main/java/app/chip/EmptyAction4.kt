/*
 * Shared no-op lambda, passed where a callback is required but unused.
 */
package app.chip

private val EmptyAction: () -> Unit = {}
