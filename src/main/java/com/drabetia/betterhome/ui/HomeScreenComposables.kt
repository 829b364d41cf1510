/*
 * Builds the home screen as a modal bottom sheet over a scaffold holding the bottom navigation bar
 * and the navigation graph. ModalHomeSheet creates the sheet state and coroutine scope and wraps
 * them in action objects for the sheet's button, close icon and the back press, so every open or
 * close works on that one state. Over the main content it draws onboarding scenes while the view
 * model publishes their offsets, and it sends the user to the Home route when the navigation state
 * reports true. Two top-level maps hold item states that HomeBottomBar unchecks whenever the
 * clear-filters state succeeds.
 */
package com.drabetia.betterhome.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import result.UiState as ViewState
import kotlinx.coroutines.CoroutineScope
import app.navigation.IntentProvider
import app.home.drawer.CornerShape
import utils.getLiveData
import app.ui.widgets.ItemState

/**
 * Top-level, so entries outlive any single composition; HomeBottomBar resets every entry in both
 * maps to unchecked.
 */
val filterHomeScreenStateMap = HashMap<Int, ItemState>()
val sortHomeScreenStateMap = HashMap<Int, ItemState>()

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContent(
    paddingValues: Float,
    navController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    viewModel: HomeActivityBetterViewModel,
    backPressed: () -> Unit,
    tube11Finder: IntentProvider,
    homeComposableViewModel: HomeComposableViewModel,
    tube11ViewModel: Tube11HomeViewModel,
) {
    val openSlideDrawer = remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Throws if the hosting context is not an AppCompatActivity, so this composable must run
    // inside one.
    val activity = context as AppCompatActivity

    // The Float passed in only feeds the drawer shape here.
    val cornerShape = CornerShape(paddingValues)

    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        bottomBar = {
            BottomNavigationBar(
                navHostController = navController,
                onBackPressed = remember(backPressed) { { backPressed() } },
                viewModel = viewModel
            )
        },
        drawerShape = cornerShape
    ) { paddingValue ->
        NavGraph(
            navController = navController,
            modifier = Modifier.padding(paddingValue),
            modalBottomSheetState = bottomSheetState,
            homeActivityViewModel = viewModel,
            homeComposableViewModel = homeComposableViewModel,
            tube11Finder = tube11Finder,
            activity = activity,
            tube11ViewModel = tube11ViewModel
        )
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalHomeSheet(
    paddingValues: Float,
    navController: NavHostController,
    viewModel: HomeActivityBetterViewModel,
    backPressed: (modalBottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope) -> Unit,
    tube11Finder: IntentProvider,
    homeComposableViewModel: HomeComposableViewModel,
    tube11ViewModel: Tube11HomeViewModel
) {
    // Tied to this composition, so sheet animations launched by the actions are cancelled when
    // ModalHomeSheet leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden, and skipHalfExpanded makes showing go straight to the fully expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val bottomSheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            HomeBottomBar(viewModel,
                ButtonClickAction(
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState
                ),
                CloseIconAction(
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState
                )

            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = bottomSheetShape
    ) {

        // BackPressedAction hands the caller's two-argument handler this sheet's state and scope,
        // adapting it to the no-argument callback HomeScreenContent expects.
        HomeScreenContent(
            paddingValues = paddingValues,
            navController = navController,
            bottomSheetState = modalBottomSheetState,
            viewModel = viewModel,
            backPressed = BackPressedAction(
                onBackPressed = backPressed,
                modalBottomSheetState = modalBottomSheetState,
                coroutineScope = coroutineScope
            ),
            tube11Finder = tube11Finder,
            homeComposableViewModel = homeComposableViewModel,
            tube11ViewModel
        )

        // Each onboarding scene is composed only while its offset is non-null, and it disappears
        // once the value turns null again.
        val itemOffset = viewModel.eventOnBoardingOffset.getLiveData().collectAsStateWithLifecycle().value
        itemOffset?.let { eventOffSet -> DrawEventOnBoardingScene(eventOffSet, viewModel) }

        val pollItem = viewModel.pollOnBoardingOffset.getLiveData().collectAsStateWithLifecycle().value
        pollItem?.let { pollOffSet -> DrawPollOnBoardingScene(viewModel, pollOffSet) }

        // Checked on each recomposition: on Success(true), any current back stack entry whose
        // route is not "Home" triggers navigation to the home tab, and once the route becomes
        // "Home" nothing more happens.
        val homeStateFlow = viewModel.homeNavigationState().collectAsStateWithLifecycle()
        val homeState = homeStateFlow.value
        when (homeState) {
            is ViewState.Success -> {
                if (homeState.data) {
                    // Null until the navigation graph has a back stack entry, in which case no
                    // navigation is attempted.
                    val state = navController.currentBackStackEntryAsState().value
                    state?.let {
                        val currentRoute = it.destination?.route
                        val homeTab = HomeNavItem.HomeTab
                        if (currentRoute != "Home") {
                            navigateToTab(navigationItem = homeTab, navController = navController)
                        }
                    }
                }
            }
            else -> { }
        }
    }
}



/**
 * Shows the sheet as a fixed 400 dp white panel with top corners rounded to match the sheet shape.
 */
@Composable
fun HomeBottomBar(
    viewModel: HomeActivityBetterViewModel,
    onButtonClicked: () -> Unit,
    onCloseIconClicked: () -> Unit
) {
    val context = LocalContext.current

    Column(modifier = Modifier.wrapContentHeight()) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = Color.White
        ) {
            // While this value is Success, every recomposition unchecks all filter and sort items
            // again before the content is drawn.
            val unit = viewModel.clearFiltersState.getLiveData().collectAsStateWithLifecycle()
            when (unit.value) {
                is ViewState.Success -> {
                    filterHomeScreenStateMap.values.forEach { itemState -> itemState.setChecked(false) }
                    sortHomeScreenStateMap.values.forEach { itemState -> itemState.setChecked(false) }
                }
                else -> {}
            }
            // The ConstraintLayout scope is passed in so the sheet content can constrain its
            // children within this layout.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                HomeBottomSheetContent(
                    this,
                    onCloseIconClicked,
                    viewModel,
                    context,
                    onButtonClicked
                )
            }
        }
    }
}


/**
 * Consumes taps with no indication and no action; composed gives each use site its own remembered
 * interaction source.
 */
fun Modifier.rippleClickable(): Modifier =
    this.composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(

            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = {}
        )
    }
