/*
 * Composable wrapper that puts the home screen inside a Surface padded by the given values and
 * passes both view models and the bottom navigation controller on to HomeScreenContent.
 */
package com.drabetia.betterhome.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class HomeScaffoldContent(
    private val paddingModifier: Modifier.Companion,
    private val paddingValues: PaddingValues,
    private val homeActivityBetterViewModel: HomeActivityBetterViewModel,
    private val composableViewModel: HomeComposableViewModel,
    private val bottomNavController: NavHostController
) {
    @Composable
    fun invoke() {
        // Applying the scaffold's padding here keeps the home screen inside the area the scaffold
        // leaves free.
        Surface(modifier = paddingModifier.padding(paddingValues)) {
            HomeScreenContent(homeActivityBetterViewModel, composableViewModel, bottomNavController).invoke()
        }
    }
}
