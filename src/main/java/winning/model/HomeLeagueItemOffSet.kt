/*
 * Mutable holder pairing a league item's height with its nullable screen offset.
 */
package winning.model

import androidx.compose.ui.geometry.Offset

data class HomeLeagueItemOffSet(
    var itemHeight: Int,
    var itemOffSet: Offset?
)
