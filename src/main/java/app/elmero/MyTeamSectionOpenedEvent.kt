/*
 * Builds the MyTeamSectionOpened analytics event from team counts and league timing.
 */
package app.elmero

import app.analytics2.EventData
import app.home.TextAndFlowUtil

class MyTeamSectionOpenedEvent(
    private val totalTeams: Int,
    private val eligibleTeams: Int,
    private val leagueStartTime: String,
    private val leagueEndTime: String,
    private val leagueDate: String
) : EventData {

    override val name: String
        get() = "MyTeamSectionOpened"

    /**
     * The counts stay integers, and League Time is made by passing start, a dash and end to
     * TextAndFlowUtil.concatThree.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Total Teams" to totalTeams,
            "Eligible Teams" to eligibleTeams,
            "League Time" to TextAndFlowUtil.concatThree(leagueStartTime, "-", leagueEndTime),
            "League Date" to leagueDate
        )
}
