package com.drabetia.betterhome.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.banner.Tube11ScreenLambda
import app.home.OpinionsNavigation
import app.navigation.IntentProvider
import app.theme.ColorTokens
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.common.model.InstrumentState
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.drabetia.prod.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import opinion.card.EventDetailContent

/** The Compose home's bottom tabs: their routes, icons and labels. */
sealed class HomeNavItem(val route: String, val iconRes: Int, val labelRes: Int) {
    object HomeTab : HomeNavItem("Home", R.drawable.ic_centre_logo, R.string.home_tab_home)
    object HomeLockedTab : HomeNavItem("Home_Locked", R.drawable.ic_lock, R.string.home_tab_polls)
    object TournamentTab : HomeNavItem("Tournament", R.drawable.ic_mini_trophy, R.string.tournament)
    object SearchTab : HomeNavItem("Search", R.drawable.ic_help_circle, R.string.search)
    object OpinionsTab : HomeNavItem("OpinionsTab", R.drawable.ic_choice, R.string.your_opinions)
    object Tube11Tab : HomeNavItem("Tube11", R.drawable.ic_tube_11_toolbar, R.string._tube_11)

    companion object {
        val items: List<HomeNavItem> get() = listOf(HomeTab, HomeLockedTab, Tube11Tab, TournamentTab, SearchTab, OpinionsTab)
    }
}

/** Switches to a tab, keeping one copy of each tab on the back stack above the start one. */
fun navigateToTab(navigationItem: HomeNavItem, navController: NavHostController) {
    navController.navigate(navigationItem.route) {
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * The home shell BetterHomeActivity shows: the sort/filter sheet over the tabs' scaffold. Back
 * closes the sheet when it is open, else the activity.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContent(activity: BetterHomeActivity) {
    val navController = rememberNavController()
    ModalHomeSheet(
        paddingValues = 0f,
        navController = navController,
        viewModel = activity.homeContainerViewModel,
        backPressed = { sheetState, scope ->
            if (sheetState.isVisible) scope.launch { sheetState.hide() } else activity.finish()
        },
        tube11Finder = activity.tube11Finder,
        homeComposableViewModel = activity.homeComposableViewModel,
        tube11ViewModel = activity.tube11HomeViewModel,
    )
}

/** The bottom bar: a tab's tap goes through DrawerNavigationAction (locked home, search, pickers). */
@Composable
fun BottomNavigationBar(
    navHostController: NavHostController,
    onBackPressed: () -> Unit,
    viewModel: HomeActivityBetterViewModel,
) {
    val context = LocalContext.current
    val activity = context as AppCompatActivity
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A screen opened from search that reports OK or 300 leads to the opinions tab.
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 300) {
            navigateToTab(HomeNavItem.OpinionsTab, navHostController)
        }
    }
    val currentRoute = navHostController.currentBackStackEntryAsState().value?.destination?.route
    androidx.activity.compose.BackHandler(onBack = onBackPressed)
    BottomNavigation(backgroundColor = ColorTokens.Primary) {
        HomeNavItem.items.forEachIndexed { index, tabItem ->
            // As HomeTabItem (which drives the Composer) draws it: on the Home route the second
            // tab shows the selected poll icon.
            val pollSwap = currentRoute == "Home" && index == 1
            BottomNavigationItem(
                selected = currentRoute == tabItem.route,
                onClick = DrawerNavigationAction(tabItem, viewModel, activity, activity, launcher, navHostController),
                icon = {
                    Icon(
                        painter = painterResource(if (pollSwap) R.drawable.ic_selected_poll else tabItem.iconRes),
                        contentDescription = stringResource(tabItem.labelRes),
                        tint = if (tabItem.route == "Home_Locked") Color.Unspecified
                        else if (currentRoute == tabItem.route) ColorTokens.White else ColorTokens.Unselected,
                    )
                },
                label = { Text(stringResource(tabItem.labelRes), fontSize = 10.sp) },
            )
        }
    }
}

/**
 * The tabs' destinations: the home feed (events, or polls once the locked home is open), the
 * leagues (Tube11), the tournaments and the user's opinions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NavGraph(
    navController: NavHostController,
    modifier: Modifier,
    modalBottomSheetState: ModalBottomSheetState,
    homeActivityViewModel: HomeActivityBetterViewModel,
    homeComposableViewModel: HomeComposableViewModel,
    tube11Finder: IntentProvider,
    activity: AppCompatActivity,
    tube11ViewModel: Tube11HomeViewModel,
) {
    NavHost(navController = navController, startDestination = HomeNavItem.HomeTab.route, modifier = modifier) {
        composable(HomeNavItem.HomeTab.route) {
            LaunchedEffect(Unit) { homeComposableViewModel.updateInstrumentState(InstrumentState.EVENT) }
            HomeScreen(navController, modalBottomSheetState, homeActivityViewModel, homeComposableViewModel, tube11Finder)
        }
        composable(HomeNavItem.HomeLockedTab.route) {
            LaunchedEffect(Unit) { homeComposableViewModel.updateInstrumentState(InstrumentState.POLL) }
            HomeScreen(navController, modalBottomSheetState, homeActivityViewModel, homeComposableViewModel, tube11Finder)
        }
        composable(HomeNavItem.TournamentTab.route) {
            OpinionsNavigation { navigateToTab(HomeNavItem.OpinionsTab, navController) }
        }
        // The leagues tab (Tube11ScreenLambda is called, not passed as content: see ZalroNexScreen).
        composable(HomeNavItem.Tube11Tab.route) {
            Tube11ScreenLambda(tube11ViewModel, tube11Finder, homeActivityViewModel)()
        }
        // The user's opinions (its view model the activity's, as the View shell's tab shares it).
        composable(HomeNavItem.OpinionsTab.route) {
            EventDetailContent(hiltViewModel<OpinionEventViewModel>(activity))(PaddingValues())
        }
    }
    // A category or sub-category asked for by a deep link opens its screen.
    val categoryId by homeActivityViewModel.searchQueryState.collectAsState()
    val subCategoryId by homeActivityViewModel.secondaryQueryState.collectAsState()
    LaunchedEffect(categoryId, subCategoryId) {
        categoryId?.let {
            activity.startActivity(homeComposableViewModel.getCategoryIntent(activity, it, ""))
            homeActivityViewModel.searchQueryState.value = null
        }
        subCategoryId?.let {
            activity.startActivity(homeComposableViewModel.getSubCategoryIntent(activity, it))
            homeActivityViewModel.secondaryQueryState.value = null
        }
    }
}

/** Hides the sort/filter sheet once its choices are applied. */
@OptIn(ExperimentalMaterialApi::class)
class ButtonClickAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
}

/** The sheet's close icon. */
@OptIn(ExperimentalMaterialApi::class)
class CloseIconAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
}

/** Back on the home shell, handed the sheet's state so it can close the sheet first. */
@OptIn(ExperimentalMaterialApi::class)
class BackPressedAction(
    private val onBackPressed: (ModalBottomSheetState, CoroutineScope) -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        onBackPressed(modalBottomSheetState, coroutineScope)
    }
}
