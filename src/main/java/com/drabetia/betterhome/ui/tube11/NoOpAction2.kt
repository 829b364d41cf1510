package com.drabetia.betterhome.ui.tube11

/** Click handler that does nothing, used by [LeagueItemsRenderer]. */
object NoOpAction2 : () -> Unit {
    /**
     * This is a stateless singleton, so every card shares this one handler.
     */
    override fun invoke() = Unit
}
