package app.chip

/**
 * Empty action for no-operation callbacks.
 */
private val EmptyAction: () -> Unit = {}
