/*
 * Analytics event for a home screen category click, with the category id and title as its two
 * parameters.
 */
package app.home

import app.analytics2.EventData

class CategoryClickedEvent(private val ref: String,
                           private val ref2: String) : EventData {
    override val parameters: Map<String, Any>
        get() = (arrayOf("Category Id" to ref, "Category Title" to ref2)).toMap()
    override val name: String get() {
        return "Home_screen_category_clicked"
    }
}
