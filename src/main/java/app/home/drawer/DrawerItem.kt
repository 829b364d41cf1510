package app.home.drawer

/** One drawer row: Divider, FollowUs and Logout draw their own content and have no title or icon. */
data class DrawerItem(
    val drawerId: DrawerItemId,
    val title: String,
    val icon: Int?
)
