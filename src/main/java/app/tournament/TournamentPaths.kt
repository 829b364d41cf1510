package app.tournament

import app.url.UrlPath

/**
 * Tournament-feature paths, matched like the home ones (DeepLinkPaths).
 */
object TournamentPaths {
    val tournamentPath = UrlPath("/tournament")
}
