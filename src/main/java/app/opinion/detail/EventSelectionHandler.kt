/*
 * Opens the detail screen for a tapped list item, chosen by its kind. Event items pass their id
 * under "OPINION_ID". Every other kind opens the poll screen with the id under "poll_id" and
 * expects no result back.
 */
package app.opinion.detail

import android.content.Intent
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity
import app.events.EventKind

class EventSelectionHandler(val outerFragment: EventsFragment) : (
    Int,
    EventKind
) -> Unit {
    override fun invoke(opinionId: Int, eventKind: EventKind) {
        if (eventKind == EventKind.Event) {
            val intent =
                Intent(outerFragment.requireContext(), OpinionEventDetailActivity::class.java).apply {
                    putExtra("OPINION_ID", opinionId)
                }
            // Started for a result with the fragment's requestCode, so
            // EventsFragment.onActivityResult can reload the list on RESULT_OK.
            outerFragment.startActivityForResult(intent, outerFragment.requestCode)
        } else {
            val intent = Intent(
                outerFragment.requireContext(),
                PollOpinionEventDetailActivity::class.java
            ).apply {
                putExtra("poll_id", opinionId)
            }
            outerFragment.startActivity(intent)
        }
    }
}
