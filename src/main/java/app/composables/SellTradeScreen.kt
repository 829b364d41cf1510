package app.composables

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.model.SellOrderMetaDataResponse

/**
 * The sell sheet's screens: the sell form, then finding a match for the placed order (its
 * choice and first opinion id in the route), then the placed or sold result.
 */
@Composable
fun SellTradeScreen(
    opinionDetailsModel: OpinionDetailsModel?,
    matched: ZenveRioModel.MatchedModel?,
    metaData: SellOrderMetaDataResponse?,
    closeSheet: () -> Unit,
    viewSellOpinionHistory: () -> Unit,
    continueTrading: () -> Unit,
    setSold: (Boolean) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "SellTrade") {
        composable("SellTrade") {
            // Made here by the Hilt factory; the scaffold's sections then find it in the entry's store.
            SellTradeScaffold(opinionDetailsModel, matched, metaData, closeSheet, navController, setSold, hiltViewModel())
        }
        composable("FindingMatch/{choice}/{opinionId}") { entry ->
            FindingMatchScaffold(
                entry.arguments?.getString("choice"),
                entry.arguments?.getString("opinionId"),
                setSold,
                navController,
            )
        }
        composable(
            "SellOrderPlaced/{isSold}",
            arguments = listOf(navArgument("isSold") { type = NavType.BoolType }),
        ) { entry ->
            SellOrderSuccessScreen(
                entry.arguments?.getBoolean("isSold"),
                closeSheet,
                viewSellOpinionHistory,
                continueTrading,
            )
        }
    }
}
