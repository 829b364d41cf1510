package opinion.adapters

import android.view.View
import app.events.EventKind

/**
 * Opens the tapped card: the adapter's onOpinionClick gets its event or poll id and kind.
 */
class OpinionClickListener(
    private val adapter: OpinionAdapter,
    private val id: Int,
    private val eventKind: EventKind,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onOpinionClick(id, eventKind)
    }
}
