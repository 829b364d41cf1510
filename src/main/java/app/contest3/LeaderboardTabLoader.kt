package app.contest3

import com.drabetia.tube11.zalronex.ZalroNexViewModel

/** Launches data loading when leaderboard tab is shown */
class LeaderboardTabLoader(private val viewModel: ZalroNexViewModel) {
    /**
     * Suspends for the whole fetchTournament call, so it must run inside a coroutine.
     */
    suspend fun load() {
        viewModel.fetchTournament(false)
    }
}
