/*
 * Holds banner screen state: a page flow starting as content at index 0, a scale pair starting at
 * 1.0 by 1.0, and banners with a cache; observers collect the read-only views.
 */
package com.drabetia.uibannerscene

import androidx.lifecycle.ViewModel
import com.drabetia.common.model.BannerResponse
import app.intent5.ExternalLauncher
import androidx.compose.ui.geometry.Rect as BannerImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.UiState

class BannerViewModel(
    val deeplinkEngine: ExternalLauncher
) : ViewModel() {

    val pageState = MutableStateFlow<UiState<Int>>(UiState.Content(0))
    val page = pageState.asStateFlow()

    var banners: List<BannerResponse> = emptyList()
    /**
     * BannerImage is an import alias for Compose's Rect, so cached values are rectangles.
     */
    var bannerCache: HashMap<Int, BannerImage> = hashMapOf()

    val scaleState = MutableStateFlow(
        Pair(
            1.0f,
            1.0f
        )
    )
    val scale = scaleState.asStateFlow()
}
