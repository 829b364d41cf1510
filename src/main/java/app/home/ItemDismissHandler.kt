package app.home

import app.account.EventsItem

/**
 * Dismiss callback that ignores the visibility flag and always calls onToggle with the stored
 * index, false and the item.
 */
class ItemDismissHandler(
    private val onToggle: (Int, Boolean, EventsItem) -> Unit,
    private val index: Int,
    private val item: EventsItem
) : kotlin.Function1<Boolean, kotlin.Unit> {
    override fun invoke(isVisible: Boolean) {
        onToggle(index, false, item)
    }
}
