/*
 * Opens the category finder for the picked category and waits for its result under request code
 * 299.
 */
package app.ui.handlers

import com.drabetia.events.details.EventsDetailsActivity

class CategoryPickAction(private val activity: EventsDetailsActivity) : Function1<String, Unit> {
    override fun invoke(category: String) {
        activity.startActivityForResult(activity.categoryFinder.buildSimpleIntent(activity, category), 299)
    }
}
