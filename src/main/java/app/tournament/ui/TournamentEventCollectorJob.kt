package app.tournament.ui

import n0.x0_2

class TournamentEventCollectorJob(private val state: x0_2) {
    /**
     * Does nothing on invocation except call state.b.a().
     */
    suspend operator fun invoke() {
        state.b.a()
    }
}
