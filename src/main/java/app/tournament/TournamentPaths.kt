package app.tournament

/**
 * The tournament deep link, /tournament?id=:id; matched like the other features' paths.
 */
object TournamentPaths {
    val tournamentPath = Regex("/tournament")
}
