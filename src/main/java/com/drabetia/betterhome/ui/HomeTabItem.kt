/*
 * Composable lambda that draws one bottom-navigation icon and chooses its image and tint from the
 * route passed in, an index and the item being drawn.
 */
package com.drabetia.betterhome.ui

import androidx.compose.runtime.Composer
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda
import app.theme.ColorTokens

class HomeTabItem(
    private val route: String,
    private val index: Int,
    private val tabItem: HomeNavItem
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // With route Home and index 1, the poll icon replaces the item's own icon.
            val iconRes = if (route == "Home" && index == 1) {
                R.drawable.ic_selected_poll
            } else {
                tabItem.iconRes
            }
            val painter = androidx.compose.ui.res.painterResource(iconRes, composer)
            val label = androidx.compose.ui.res.stringResource(tabItem.labelRes, composer)
            // Order matters: the locked home item stays untinted even when it matches the route,
            // then the Home and index 1 case, then White where route equals the item's route
            // (route Search on the Search item), and Unselected for the rest.
            val tint = when {
                tabItem.route == "Home_Locked" -> androidx.compose.ui.graphics.Color.Unspecified
                route == "Home" && index == 1 -> androidx.compose.ui.graphics.Color.Unspecified
                route == tabItem.route -> ColorTokens.White
                else -> ColorTokens.Unselected
            }
            androidx.compose.material.Icon(painter, label, null, tint, composer, 8, 4)
        }
    }
}
