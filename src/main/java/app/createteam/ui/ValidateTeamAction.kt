package app.createteam.ui

import android.app.Activity
import com.drabetia.tube11.create_team.PreviewTeamViewModel

internal class ValidateTeamAction(private val viewModel: PreviewTeamViewModel, private val activity: Activity, private val onValid: () -> Unit) : Function0<Unit> {
    public override operator fun invoke() {
        // When isBlank returns false for the team name, the activity finishes and onValid is
        // never called.
        if (!viewModel.teamName.isBlank()) {
            activity.finish()
        } else {
            onValid()
        }
    }
}
