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
     * The steps follow ConstraintLayout's content order: reset the scope, create refs, lay out
     * children, then compare helpersHashCode.
     */
    @Composable
    operator fun invoke() {
        val previousHash = scope.helpersHashCode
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
            viewModel = viewModel,
        )

        // A different helper hash means constraints changed during this pass, so onSaved is
        // notified.
        if (scope.helpersHashCode != previousHash) {
            onSaved()
        }
    }
}
