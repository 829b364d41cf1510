/*
 * Implements RemoteEndpointStrategy by passing banner data and both click callbacks straight to
 * BannerSection. The two entry points differ only in whether the caller's modifier is forwarded.
 */
package app.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem

class BannerList : RemoteEndpointStrategy {

    @Composable
    override fun Content(
        modifier: Modifier,
        bannerResponses: List<BannerResponse>,
        onBannerClicked: Function1<BannerResponse, Unit>,
        onStreaksClicked: Function1<BannerSubItem?, Unit>
    ) {
        BannerSection(
            modifier = modifier,
            bannerResponses = bannerResponses,
            onBannerClicked = onBannerClicked,
            onStreaksClicked = onStreaksClicked
        )
    }

    @Composable
    override fun ListContent(
        list: List<BannerResponse>,
        onBannerClicked: Function1<BannerResponse, Unit>,
        onStreaksClicked: Function1<BannerSubItem?, Unit>
    ) {
        // No modifier is passed here, so whatever default BannerSection declares is used.
        BannerSection(
            bannerResponses = list,
            onBannerClicked = onBannerClicked,
            onStreaksClicked = onStreaksClicked
        )
    }
}
