/*
 * Renders the view model's banner list inside a padded, full-width box. A banner click looks up an
 * intent in the view model's cache by the banner's id and hands it to onResult. Clicks on banner
 * sub-items go to a handler that does nothing.
 */
package app.search.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drabetia.common.model.BannerResponse
import com.drabetia.uisearch.ui.SearchViewModel

@Composable
fun LazyItemScope.BannerListContent(
    viewModel: SearchViewModel,
    banners: List<BannerResponse>,
    context: Context,
    onResult: ((intent: Intent) -> Unit),
) = Box(modifier = Modifier.padding(horizontal = 8.dp).padding(top = 4.dp).fillMaxWidth()) {
    viewModel.bannerList.ListContent(
        list = banners,
        onBannerClicked = { bannerResponse ->
            val bannerIntent = viewModel.cache.getIntent(context, bannerResponse.id ?: "")
            onResult(bannerIntent)
        },
        onStreaksClicked = NoOpBannerSubItemHandler,
    )
}
