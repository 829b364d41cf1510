package app.createteam.ui

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * The captain screen's layout: the role summary on top, the picked videos below it, and the
 * preview and save buttons at the bottom.
 */
object CaptainSelectionConstraints {
    val constraintSet = ConstraintSet {
        val roleSummary = createRefFor("roleSummary")
        val selectedTeam = createRefFor("selectedTeam")
        val buttons = createRefFor("buttons")
        constrain(roleSummary) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(selectedTeam) {
            top.linkTo(roleSummary.bottom)
            bottom.linkTo(buttons.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.fillToConstraints
        }
        constrain(buttons) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
