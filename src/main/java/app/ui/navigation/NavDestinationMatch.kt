package app.ui.navigation

import u4.r_2
import u4.s_2

/**
 * The walk stops at the first match, or when r_2.m returns null.
 */
fun s_2.hierarchyContainsId(id: Int): Boolean {
    // Checks this destination and every one produced from it by r_2.m
    return generateSequence(this, r_2.m).any { it.s == id }
}
