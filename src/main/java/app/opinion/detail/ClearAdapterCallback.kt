/*
 * Retries the fragment's paging adapter when the load-state footer invokes it.
 */
package app.opinion.detail

class ClearAdapterCallback(private val outerFragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        outerFragment.opinionEventsAdapter.retry()
    }
}
