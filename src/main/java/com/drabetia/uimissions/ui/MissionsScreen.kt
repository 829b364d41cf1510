package com.drabetia.uimissions.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.missions.info.MissionsInfoContent
import app.missions.ui.MissionsHistoryScene
import app.missions.ui2.MissionsScene

/**
 * The missions screens: the missions with their details, and from its top bar the information
 * ("missions_info") and the history ("missions_history").
 */
@Composable
fun MissionsScreen() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "missions") {
        composable("missions") { MissionsScene(navController) }
        composable("missions_info") { MissionsInfoContent() }
        composable("missions_history") { MissionsHistoryScene() }
    }
}
