package app.ui.navigation

import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDestination

/**
 * The walk stops at the first match, or when parent returns null.
 */
fun NavDestination.hierarchyContainsId(id: Int): Boolean {
    // Checks this destination and every one produced from it by parent
    return hierarchy.any { it.id == id }
}
