/*
 * Shows an exit-confirmation dialog inside a full-width box fixed at 450dp high while sheetState
 * holds a screen, and an empty box when it is null.
 */
package app.createteam.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drabetia.tube11.create_team.CreateTeamViewModel
import app.createteam.ui.CreateTeamSheetScreen as BackIconStyle

@Composable
fun CreateTeamBottomSheet(
    sheetState: MutableState<BackIconStyle?>,
    onDismiss: () -> Unit,
    viewModel: CreateTeamViewModel,
    activity: Activity,
) {
    Box(modifier = Modifier.height(450.dp).fillMaxWidth()) {
        val activeSheet = sheetState.value
        // Reading sheetState.value inside the box makes it recompose whenever the state changes.
        if (activeSheet != null) {
            // The dialog gets three actions: a remembered wrapper that only calls onDismiss, one
            // that zeroes the view model's selection and then calls onDismiss, and one that
            // finishes the activity.
            ExitConfirmationDialog(
                activeSheet,
                remember(onDismiss) { RunCallbackAction(onDismiss) },
                ResetSelectionAction(
                    viewModel = viewModel,
                    onDone = onDismiss
                ),
                FinishActivityAction(activity = activity),
            )
        }
    }
}
