/*
 * Thin composable wrapper that forwards both home view models and the bottom navigation controller
 * to HomeScreenLayout.
 */
package com.drabetia.betterhome.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class HomeScreenContent(
    private val homeActivityBetterViewModel: HomeActivityBetterViewModel,
    private val composableViewModel: HomeComposableViewModel,
    private val bottomNavController: NavHostController
) {

    @Composable
    fun invoke() {
        HomeScreenLayout(homeActivityBetterViewModel, composableViewModel, bottomNavController)
    }

}
