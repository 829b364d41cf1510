/*
 * Wraps the league content in a full-size Scaffold whose top bar shows the given title. It passes
 * the loader and view models straight through to LeagueContent.
 */
package app.daltetia

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.dialog.LoaderView

@Composable
fun DalteTiaScreen(
    activity: ComponentActivity,
    fullScreenLoader: LoaderView,
    viewModel: DalteTiaViewModel,
    zalroNexViewModel: ZalroNexViewModel? = null,
    title: String?,
    onBack: () -> Unit
) {
    // System back and the toolbar arrow finish the activity; the toolbar's help icon calls onBack.
    BackHandler(enabled = true) { activity.finish() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ContestTopBarContent(title.orEmpty(), onBack, activity)
        }
    ) {
        // The content is filled to the whole screen, and the Scaffold's padding is not applied to
        // it.
        LeagueContent(
            modifier = Modifier.fillMaxSize(),
            fullScreenLoader = fullScreenLoader,
            viewModel = viewModel,
            zalroNexViewModel = zalroNexViewModel
        )
    }
}
