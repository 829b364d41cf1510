/*
 * Analytics event reported when a home screen subcategory is clicked. It carries the subcategory
 * id and title as parameters, and the map is rebuilt on every read.
 */
package app.home

class SubCategoryClickEvent(
    private val subCategoryId: String,
    private val subCategoryTitle: String
) : app.analytics2.EventData {

    override val name: String get() {
        return "Home_screen_subcategory_clicked"
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "Sub Category Id" to subCategoryId,
            "Sub Category Title" to subCategoryTitle
        )
    }
}
