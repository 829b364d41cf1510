package app.chip

/**
 * Empty action instance.
 */
private val EmptyAction: () -> Unit = {}
