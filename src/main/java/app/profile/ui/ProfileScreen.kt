/*
 * Hosts the profile screen: keyed effects start loading and update observation, and the view
 * model's state flows are collected into Compose state. A load error in profileState goes to
 * onFragment and nothing is drawn; otherwise a zero-peek bottom sheet scaffold wraps
 * BetterScaffoldContent and a full-screen loader may cover it. Results in profileResponseState
 * either open login or send errors to onFragment. Back collapses an expanded sheet before it
 * finishes the activity.
 */
package app.profile.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.UserProfileResponse
import com.drabetia.profile.details.ProfileActivityViewModel
import com.drabetia.template.BetterError
import result.UiState as ViewState
import kotlinx.coroutines.launch
import app.theme.ColorTokens.background as BackgroundColor
import app.ui.widgets.FullScreenLoader

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileActivityContent(
    viewModel: ProfileActivityViewModel,
    onFragment: (BetterError) -> Unit,
    onError: Boolean,
    onBackPress: () -> Unit
) {
    // Constant keys mean each effect starts once when this composable enters composition, and
    // recomposition does not restart it.
    LaunchedEffect("PROFILE") {
        ProfileInitEffect(viewModel, onError)
    }
    LaunchedEffect("UPDATE_PROFILE") {
        viewModel.observeProfileUpdate()
    }
    val coroutineScope = rememberCoroutineScope()
    // The names cross over: the local profileResponseState holds viewModel.profileState and drives
    // the login and error handling below, while profileState holds viewModel.profileResponseState
    // and decides whether the screen is drawn at all.
    val profileResponseState = viewModel.profileState.collectAsState()
    val profileState = viewModel.profileResponseState.collectAsState()
    val walletState = viewModel.walletState.collectAsState()
    val transactionHistoryState = viewModel.transactionHistory.collectAsState()
    val dobState = viewModel.dobState.collectAsState()
    // The cast assumes the composition's context is an Activity; any other context makes it throw.
    val context = LocalContext.current as Activity
    if (profileState.value is ViewState.Error) {
        // The effect is keyed on the error value, so onFragment runs once for each distinct error
        // and not on every recomposition.
        LaunchedEffect(profileState.value) {
            onFragment.invoke((profileState.value as ViewState.Error<UserProfileResponse>).error)
        }
    } else {
        val scaffoldState = rememberBottomSheetScaffoldState()
        BackHandler(enabled = true) {
            if (scaffoldState.bottomSheetState.isExpanded) {
                coroutineScope.launch { scaffoldState.bottomSheetState.collapse() }
            } else {
                context.finish()
            }
        }
        BottomSheetScaffold(
            sheetContent = {},
            scaffoldState = scaffoldState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = BackgroundColor,
            sheetPeekHeight = 0.dp
        ) {
            BetterScaffoldContent(
                profileState,
                walletState,
                transactionHistoryState,
                viewModel,
                onBackPress,
                context
            )
        }
        // Overlays the scaffold while an update runs: the submit sets dobState to Empty.
        if (dobState.value is ViewState.Empty) {
            FullScreenLoader()
        }
        // Loading, Empty and any other state add nothing on top of the scaffold.
        when (profileResponseState.value) {
            is ViewState.Loading -> Unit
            is ViewState.Success -> {
                val context = LocalContext.current
                // A successful logout opens this app's login action. NEW_TASK with
                // CLEAR_TASK drops the current task, so back cannot return here.
                LaunchedEffect(profileResponseState.value) {
                    Intent("better.onboarding.login").apply {
                        setPackage(context.packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(this)
                    }
                }
            }
            is ViewState.Error -> LaunchedEffect(profileResponseState.value) {
                onFragment.invoke((profileResponseState.value as ViewState.Error<Unit>).error)
            }
            is ViewState.Empty -> Unit
            else -> Unit
        }
    }
}
