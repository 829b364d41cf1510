/*
 * A composable that renders LeagueContent inside the given padding and passes the loader and both
 * view models through unchanged. Here the ZalroNexViewModel is non-null, unlike the nullable one
 * in ContestContent.
 */
package app.daltetia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.dialog.LoaderView
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel

@Composable
fun ContestLeagueContent(
    fullScreenLoader: LoaderView,
    dalteTiaViewModel: DalteTiaViewModel,
    zalroNexViewModel: ZalroNexViewModel,
    paddingValues: PaddingValues
) {
    // The padding is applied as the modifier, so LeagueContent is laid out inside the insets
    // described by paddingValues.
    LeagueContent(
        modifier = Modifier.padding(paddingValues),
        fullScreenLoader = fullScreenLoader,
        viewModel = dalteTiaViewModel,
        zalroNexViewModel = zalroNexViewModel
    )
}
