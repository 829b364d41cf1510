package app.toolbar

import android.view.View

/**
 * A screen with a collapsing toolbar: its collapsed and expanded titles fade as the bar scrolls.
 */
interface CollapsingToolbarHolder {
    val collapsedTitle: View
    val expandedTitle: View
}
