/*
 * Declares the two composable forms of the banner carousel that an implementation supplies. Both
 * report a tournament banner's tap and a streak sub-item's tap through separate callbacks, and the
 * sub-item may be null.
 */
package app.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem

/** The banner carousel as the home, search and Tube11 screens draw it (BannerList). */
interface RemoteEndpointStrategy {
    /**
     * No default modifier is declared, so every caller passes one.
     */
    @Composable
    fun Content(
        modifier: Modifier,
        bannerResponses: List<BannerResponse>,
        onBannerClicked: Function1<BannerResponse, Unit>,
        onStreaksClicked: Function1<BannerSubItem?, Unit>
    )

    /**
     * Takes the same callbacks as Content but no modifier parameter.
     */
    @Composable
    fun ListContent(
        list: List<BannerResponse>,
        onBannerClicked: Function1<BannerResponse, Unit>,
        onStreaksClicked: Function1<BannerSubItem?, Unit>
    )
}
