/*
 * Registers the More section's destinations on a NavGraphBuilder and serves as the NavHost
 * builder. The "Root" route renders the list screen from the view model, context and callbacks
 * captured by the constructor. Every other route renders a composable from MoreScreenComposables,
 * selected by its string route.
 */
package app.more

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.drabetia.uimorescene.ui.MoreListViewModel

internal class MoreNavGraph(
    private val viewModel: MoreListViewModel,
    private val context: Context,
    private val sendAnalyticsEvent: (String) -> Unit,
    private val referAndEarnClicked: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override operator fun invoke(navGraph: NavGraphBuilder) {
        // A fresh RootScreenContent is created whenever this destination composes, then invoked
        // with the back stack entry.
        navGraph.composable("Root") { RootScreenContent(viewModel, context, sendAnalyticsEvent, referAndEarnClicked)(it) }
        navGraph.composable("HowToPlay") { MoreScreenComposables.divider(it) }
        navGraph.composable("FAQ") { MoreScreenComposables.faqLink(it) }
        navGraph.composable("TnC") { MoreScreenComposables.termsLink(it) }
        navGraph.composable("PrivacyPolicy") { MoreScreenComposables.privacyLink(it) }
        navGraph.composable("JoinTelegram") { MoreScreenComposables.emptyContent(it) }
        navGraph.composable("ReferAndEarn") { MoreScreenComposables.footerContent(it) }
    }
}
