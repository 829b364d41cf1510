package app.home

class SubCategoryClickEvent(
    private val subCategoryId: String,
    private val subCategoryTitle: String
) : app.analytics2.EventData {

    /**
     * Analytics sinks group data by this name and the property keys below.
     */
    override fun eventName(): String {
        return "Home_screen_subcategory_clicked"
    }

    override fun properties(): Map<String, Any> {
        return mapOf(
            "Sub Category Id" to subCategoryId,
            "Sub Category Title" to subCategoryTitle
        )
    }
}
