/*
 * Analytics event named SuggestedTeamSelected carrying the chosen position as a string parameter.
 */
package com.drabetia.tube11.elmero

import app.analytics2.EventData

class SuggestedTeamSelectedEvent(private val position: Int) : EventData {

    override val name: String get() = "SuggestedTeamSelected"

    override val parameters: Map<String, Any>
        get() = mapOf("Position" to position.toString())
}
