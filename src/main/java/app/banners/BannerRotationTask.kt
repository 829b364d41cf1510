package app.banners

import com.drabetia.uibannerscene.BannerViewModel
import result.UiState
import java.util.TimerTask

// Steps the page index forward, wrapping back to 0 once it reaches the last banner
class BannerRotationTask(private val viewModel: BannerViewModel): TimerTask() {
    override fun run() {
        // Index runs 0..size-1, e.g. 3 banners gives 0,1,2,0. Both states must hold
        // UiState.Content or the cast throws.
        if ((viewModel.pageState.value as UiState.Content<Int>).data >= viewModel.banners.size - 1) {
            viewModel.pageState.value = UiState.Content (0)
        } else {
            val page = (viewModel.page.value as UiState.Content<Int>).data + 1
            viewModel.pageState.value = UiState.Content(page)
        }
    }
}
