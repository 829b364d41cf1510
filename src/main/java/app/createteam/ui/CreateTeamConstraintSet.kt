/*
 * Lays out the create-team screen by id. The header is placed by CenterConstraintLambda, and
 * header info is placed relative to the header. The team list is stretched between header info and
 * the buttons, and the buttons sit at the bottom.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstraintSetScope

object CreateTeamConstraintSet :
    Function1<ConstraintSetScope, Unit> {
    override fun invoke(p1: ConstraintSetScope) {
        with(p1) {
            // These ids must match the layoutId values given to the composables; a composable
            // whose id does not match gets none of these constraints.
            val headerRef = createRefFor(id = "Header")
            val headerInfo = createRefFor(id = "Header_Info")
            val selectedTeamList = createRefFor(id = "Selected_team_list")
            val buttons = createRefFor(id = "Selected_buttons")

            constrain(ref = headerRef, constrainBlock = CenterConstraintLambda)
            constrain(
                ref = headerInfo,
                constrainBlock = ConstrainStartLambda(headerRef = headerRef),
            )
            // The list needs both the headerInfo and buttons refs, so its vertical span is
            // whatever space is left between them.
            constrain(
                ref = selectedTeamList,
                constrainBlock =
                    SelectedTeamListConstraints(
                        headerInfo = headerInfo,
                        buttons = buttons,
                    ),
            )
            constrain(ref = buttons, constrainBlock = ButtonsConstraints)
        }
    }
}
