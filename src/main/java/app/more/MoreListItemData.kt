package app.more

/**
 * id picks the click action in MoreListContent, so each id must be unique and must match a branch
 * there.
 */
data class MoreListItemData(
    val name: String,
    val id: Int,
    val resId: Int
) {
    // The names the row and its click action read.
    val itemId: Int
        get() = id

    val iconRes: Int
        get() = resId
}
