package com.drabetia.tube11.elmero

import app.analytics2.EventData

class SuggestedTeamSelectedEvent(private val position: Int) : EventData {

    override fun getName(): String = "SuggestedTeamSelected"

    override fun getParameters(): Map<String, String> {
        // The parameter map only holds strings, so the position is sent as text.
        return mapOf("Position" to position.toString())
    }
}
