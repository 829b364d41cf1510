package com.drabetia.betterhome.ui.tube11

/**
 * Shared click handler that does nothing, for widgets whose content handles the tap itself.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
