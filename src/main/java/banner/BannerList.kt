/*
 * Shows one banner image from the list, picked by the Tube11 view model's page index. When there
 * are at least two banners, a timer runs a rotate task on that view model every 3 s.
 */
package banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.banner.Tube11RotateTask
import app.ui.widgets.NetworkImage
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.common.model.BannerResponse
import result.UiState
import java.util.Timer

/** The Tube11 banners: the one at the view model's page index (Tube11RotateTask moves it on every 3 s, as the home's banners do). */
@Composable
fun BannerList(viewModel: Tube11HomeViewModel, banners: List<BannerResponse>) {
    // Assigned again on every recomposition, before the timer is started.
    viewModel.banners = banners
    // Keyed on the list, so a new list cancels the old timer and starts a new one. With zero or
    // one banner, no timer runs.
    if (banners.size > 1) DisposableEffect(banners) {
        val timer = Timer().apply { schedule(Tube11RotateTask(viewModel), 3000L, 3000L) }
        onDispose { timer.cancel() }
    }
    // Any state other than Content, such as loading, shows page 0.
    val page = (viewModel.pageIndex.collectAsState().value as? UiState.Content)?.data ?: 0
    // The modulo keeps the index in range: index 7 with 3 banners shows banner 1.
    NetworkImage(
        banners[page % banners.size].bannerImageUrl,
        Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 16.dp),
        ContentScale.Crop,
    )
}
