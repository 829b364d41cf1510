package app.ui.handlers

import app.opinion.MatchedOpinionResponse

interface HandlerProvider {
    /**
     * The return type is non-null, so implementations must always supply a response.
     */
    fun getHandler() : MatchedOpinionResponse
}
