/*
 * Analytics event LeagueDetailsOpened, whose parameters map holds the league id, the date, and a
 * time range joined with a hyphen (start "A" and end "B" give "A-B").
 */
package app.daltetia

import app.analytics2.EventData
import com.drabetia.common.model.LeagueResponseModel

class LeagueDetailsOpenedEvent(
   private val league: LeagueResponseModel,
   private val startTime: String,
   private val endTime: String,
   private val date: String
) : EventData {
   override val name: String
      get() = "LeagueDetailsOpened"

   override val parameters: kotlin.collections.Map<String, kotlin.String>
      get() = (
         mapOf(
            kotlin.Pair("League ID", this.league.id),
            kotlin.Pair(
               "League Time",
               this.startTime + "-" + this.endTime
            ),
            kotlin.Pair("League Date", this.date)
         )
         )
}
