/*
 * Lays out the profile body inside a ConstraintLayoutScope supplied by the caller: a brand-colored
 * header row pinned to the parent's top and a details section placed beneath it. When the view
 * model reports a logged-in user, the header shows a balance-history button followed by spacing.
 * Otherwise it shows the profile details content, with its edit callback wired to onBackPress.
 */
package app.profile.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.account.UserProfileResponse
import com.drabetia.profile.details.ProfileActivityViewModel
import app.theme.ColorTokens.primary as BrandColor

@Composable
fun ScreenContent(
    modifier: ConstraintLayoutScope,
    onBackPress: () -> Unit,
    viewModel: ProfileActivityViewModel,
    userProfile: UserProfileResponse,
    activity: Activity
) {
    // The parameter named modifier is the ConstraintLayout's scope, and with(...) makes createRefs
    // and constrainAs usable here.
    with(modifier) {
        val (headerRef, detailsRef) = createRefs()
        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .constrainAs(headerRef) { top.linkTo(parent.top) }
                .background(BrandColor)
        ) {
            if (viewModel.isLoggedIn()) {
                Column {
                    // The click finishes the whole activity and does not navigate inside it.
                    balanceHistoryButton(onClick = { activity.finish() })
                    Spacer(modifier = Modifier.height(32.dp))
                }
            } else {
                // Because the lambda is remembered with onBackPress as its key, the same instance
                // is kept across recompositions until onBackPress changes, so
                // profileDetailsContent does not get a new callback each time.
                val onEditClick = remember(onBackPress) { { onBackPress() } }
                profileDetailsContent(onEditClick, viewModel, userProfile)
            }
        }
        // Keeps the details section anchored below the header row
        val detailsConstraints: ConstrainScope.() -> Unit =
            remember(headerRef) { { top.linkTo(headerRef.bottom) } }
        ProfileDetailsSection(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 0.dp)
                .constrainAs(detailsRef, detailsConstraints)
                .padding(horizontal = 16.dp)
        )
    }
}
