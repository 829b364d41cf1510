/*
 * Adds to ItemActionListener a callback giving a tapped row's position, its category details and
 * its EventKind.
 */
package app.events

import app.events.ui.ItemActionListener

interface EventItemClickListener : ItemActionListener {
    fun onItemAction(
        position: Int,
        categoryTitle: String,
        categoryImage: String,
        action: EventKind,
        categoryId: Int?
    )
}
