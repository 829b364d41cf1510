/*
 * Composable body that places the create-team screen inside a ModalBottomSheetLayout whose
 * visibility is driven by scaffoldState. The sheet content is built from sheetState, onCloseSheet,
 * viewModel and activity, and the screen behind the sheet from viewModel, the three text strings,
 * onSheetAction, activity and navigator. Both are passed as composableLambda instances under fixed
 * keys, so each keeps its identity between recompositions while its body is updated.
 */
package app.createteam.ui

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.ColorTokens.sheetBackground as sheetBackground

class CreateTeamTopBarContent(private val scaffoldState: ModalBottomSheetState, private val sheetState: MutableState<CreateTeamSheetState>, private val onCloseSheet: () -> Unit, private val viewModel: CreateTeamViewModel, private val activity: Activity, private val title: String, private val subtitle: String, private val footer: String, private val onSheetAction: (CreateTeamSheetState) -> Unit, private val navigator: NavController) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val background = sheetBackground
            val corner = 8f
            // Only the top corners are rounded by 8dp; the bottom edge stays square where the
            // sheet meets the edge of the screen.
            val shape = RoundedCornerShape(topStart = corner.dp, topEnd = corner.dp)
            ModalBottomSheetLayout(composableLambda(composer, 670458714, InvokeCallbackPlaceholder(sheetState, onCloseSheet, viewModel, activity)) as (Any?, Composer, Int) -> Unit, null, scaffoldState, shape, 0, background, 0L, 0L, composableLambda(composer, 2080296402, CreateTeamStateContent(viewModel, title, subtitle, footer, onSheetAction, activity, navigator)) as (Composer, Int) -> Unit, composer, 100688390, 194)
        }
    }
}
