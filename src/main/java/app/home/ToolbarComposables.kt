/*
 * Navigation destination content that shows SearchScreen and ignores the back-stack entry.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ToolbarComposables {
    val composable: @Composable (NavBackStackEntry) -> Unit = {
        SearchScreen()
    }
}
