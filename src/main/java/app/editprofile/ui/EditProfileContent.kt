package app.editprofile.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.profile.updateprofile.UpdateProfileViewModel
import com.drabetia.prod.R

internal class EditProfileContent(
    private val scope: ConstraintLayoutScope,
    private val onSaved: () -> Unit,
    private val viewModel: UpdateProfileViewModel,
    private val context: Context,
) {

    /**
     * Runs as a ConstraintLayout's content: the ConstraintLayout itself compares helpersHashCode
     * afterwards, so onSaved is not called from here.
     */
    @Composable
    operator fun invoke() {
        scope.reset()
        // All three references are created so that reference ids stay in order.
        val (unusedRef, toolbarRef, fieldsRef) = scope.createRefs()

        TitledClickableRow(
            title = stringResource(id = R.string._edit_profile),
            modifier = with(scope) { Modifier.constrainAs(toolbarRef, FieldChainConstraints) },
            onClick = FinishActivityAction(context),
        )
        // The fields sit below toolbarRef. remember keyed on toolbarRef avoids a new constraint
        // object on each recomposition.
        UpdateProfileFields(
            modifier = with(scope) {
                Modifier.constrainAs(
                    fieldsRef,
                    remember(toolbarRef) { ConstrainToReference(toolbarRef) },
                )
            },
            updateProfileViewModel = viewModel,
        )
    }
}
