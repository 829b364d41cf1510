/*
 * A composable block that shows Tube11HomeScreen with the view model, the IntentProvider and the
 * activity view model it was built with.
 */
package app.banner

import androidx.compose.runtime.Composable
import app.navigation.IntentProvider
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.tube11.Tube11HomeScreen
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel

class Tube11ScreenLambda(
    private val viewModel: Tube11HomeViewModel,
    private val eventLogger: IntentProvider,
    private val activityViewModel: HomeActivityBetterViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The IntentProvider held as eventLogger is passed as tube11Finder.
        Tube11HomeScreen(
            tube11HomeViewModel = viewModel,
            tube11Finder = eventLogger,
            homeContainerViewModel = activityViewModel
        )
    }
}
