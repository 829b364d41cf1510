package app.ui.handlers

import app.opinion.MatchedOpinionResponse

interface HandlerProvider {
    /**
     * Null until the matched-opinion response has arrived.
     */
    fun getMatchedOpinion() : MatchedOpinionResponse?
}
