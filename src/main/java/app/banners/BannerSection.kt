package app.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem

/** The banner carousel: a tournament banner reports its tap, a streak banner its tapped task. */
@Composable
fun BannerSection(
    modifier: Modifier = Modifier,
    bannerResponses: List<BannerResponse>,
    onBannerClicked: (BannerResponse) -> Unit,
    onStreaksClicked: (BannerSubItem?) -> Unit,
) {
    BannerList(
        modifier = modifier,
        list = bannerResponses,
        onTournamentClick = onBannerClicked,
        onSubItemClick = { onStreaksClicked(it) },
    )
}
