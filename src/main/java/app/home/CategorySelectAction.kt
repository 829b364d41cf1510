/*
 * Click handler that calls the callback with 0, true and the stored item.
 */
package app.home

import app.account.EventsItem

class CategorySelectAction(private val ref: (Int, Boolean, EventsItem) -> Unit, private val uri:EventsItem): ()-> Unit {
    override fun invoke() {
        ref(0,true,uri)
    }
}
