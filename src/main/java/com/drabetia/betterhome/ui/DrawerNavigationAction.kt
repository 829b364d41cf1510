/*
 * Click handler for a bottom-navigation item that picks one of four outcomes from the item's route
 * and the view model's state: an unlock sheet, a picker dialog, a search screen opened for a
 * result, or plain tab navigation.
 */
package com.drabetia.betterhome.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import app.zendarel.ZendaRelFragment

class DrawerNavigationAction(
    private val tabItem: HomeNavItem,
    private val viewModel: HomeActivityBetterViewModel,
    private val appCompatActivity: AppCompatActivity,
    private val activity: Activity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val navController: NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when {
            // The unlock sheet opens only when isPollVisible is exactly false. Otherwise a locked
            // home tab falls through to normal tab navigation.
            tabItem.route == "Home_Locked" && viewModel.isPollVisible == false -> {
                ZendaRelFragment()
                    .show(appCompatActivity.supportFragmentManager, ZendaRelFragment::class.java.simpleName)
            }
            // A Tournament tab without a special category is not caught here and goes on to
            // navigateToTab.
            tabItem.route == "Tournament" && viewModel.hasSpecialCategory() -> {
                showPickerDialog(activity, viewModel, appCompatActivity)
            }
            tabItem.route == "Search" -> {
                if (viewModel.hasSpecialCategory()) {
                    showPickerDialog(activity, viewModel, appCompatActivity)
                } else {
                    // Search opens through the activity result launcher, so its result comes back
                    // to that launcher's callback, and the current hint details go along as the
                    // SEARCH_HINT_DETAILS extra.
                    val intent = viewModel.searchUi.createIntent(activity)
                    intent.putExtra("SEARCH_HINT_DETAILS", viewModel.searchHintDetails)
                    launcher.launch(intent)
                }
            }
            else -> navigateToTab(tabItem, navController)
        }
    }
}
