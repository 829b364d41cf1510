/*
 * Binds a Tags item to a callback, giving a no-argument click action.
 */
package app.home

import app.account.Tags

class SearchItemClickAction(
    private val onClick: (Tags) -> Unit,
    private val item: Tags
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
