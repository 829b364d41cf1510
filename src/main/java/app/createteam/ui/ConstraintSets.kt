/*
 * Holds the create-team ConstraintSet, built once from CreateTeamConstraintSet.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstraintSet

object ConstraintSets {
    val TEAM_LAYOUT =
        ConstraintSet(
            CreateTeamConstraintSet,
        )
}
