/*
 * A do-nothing handler for a list of featured leagues, used as the default for onLeaguesLoaded.
 */
package app.banner

import app.account.FeaturedLeague

object EmptyPageHandler : (List<FeaturedLeague>) -> Unit {
    override fun invoke(leagues: List<FeaturedLeague>) = Unit
}
