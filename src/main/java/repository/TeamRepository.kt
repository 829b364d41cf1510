package repository

import app.poll.request.CreatePollRequest

interface TeamRepository {
    /**
     * Every method returns Any, so callers must check or cast the result.
     */
    fun loadLeagues(): Any
    fun loadTeams(): Any
    fun loadTeam(teamId: Int): Any
    fun saveTeam(request: CreatePollRequest): Any
}
