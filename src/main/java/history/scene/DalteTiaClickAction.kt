/*
 * Click handler that opens DalteTiaActivity for one league. It maps the status to a page title,
 * then starts the activity with the league id, SHOW_STATS set to true and that title as extras.
 */
package history.scene

import android.content.Context
import android.content.Intent
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity

internal class DalteTiaClickAction(
    private val status: String,
    private val league: LeagueResponseModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any status other than the three listed gets "Tube 11" as the title.
        val title = when (status) {
            "UPCOMING" -> "Upcoming "
            "ONGOING" -> "Ongoing"
            "COMPLETED" -> "Completed"
            else -> "Tube 11"
        }

        val leagueId = league.id
        val intent = Intent(context, DalteTiaActivity::class.java)
        intent.putExtra("League_id", leagueId)
        intent.putExtra("SHOW_STATS", true)
        intent.putExtra("PAGE_TITLE", title)
        context.startActivity(intent)
    }

}
