package app.home3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.account.EventsItem
import app.eventdata.EventsDetailsIntentFactory
import app.home2.HomeIntentFactory
import app.theme.AppTheme
import app.theme.ColorTokens
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage
import com.drabetia.home.bottom_tab_home.HomeContainerViewModel
import com.drabetia.news.details.NewsDetailsActivity

/**
 * One category's tab of the View home: its events and polls, then its news, from the home
 * response the container already loaded (GET home). An event opens the event screen, a poll its
 * details, a news item the news screen.
 */
class HomeTabFragment : Fragment() {

    private val viewModel: HomeContainerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val categoryId = arguments?.getString("key_category_id")
        val category = viewModel.homeItems?.firstOrNull { (it.categoryId ?: "0") == categoryId }
        val events = category?.events.orEmpty()
        val news = category?.news.orEmpty().mapNotNull { it as? Map<*, *> }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(events) { event -> EventRow(event) { openEvent(context, event) } }
                        items(news) { item -> NewsRow(item) { openNews(context, item) } }
                    }
                }
            }
        }
    }

    private fun openEvent(context: Context, event: EventsItem) {
        val intent = if (event.type.orEmpty().contains("Poll", ignoreCase = true)) {
            HomeIntentFactory().buildTertiaryIntent(context).putExtra("poll_id", event.id)
        } else {
            EventsDetailsIntentFactory().createIntent(context, Bundle().apply { putInt("events_id_key", event.id) })
        }
        startActivity(intent)
    }

    private fun openNews(context: Context, item: Map<*, *>) {
        // Gson reads the untyped news entries as maps, with numbers as doubles.
        val newsId = (item["id"] as? Number)?.toInt() ?: item["id"]?.toString()?.toIntOrNull() ?: return
        startActivity(
            android.content.Intent(context, NewsDetailsActivity::class.java)
                .putExtra("news_bundle_key", Bundle().apply { putInt("news_id_key", newsId) })
        )
    }
}

@Composable
private fun EventRow(event: EventsItem, onClick: () -> Unit) {
    AppCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(
                imageUrl = event.imageUrl,
                modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.padding(start = 10.dp)) {
                AppText(text = event.title.orEmpty(), color = ColorTokens.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                if (!event.type.orEmpty().contains("Poll", ignoreCase = true)) {
                    AppText(
                        text = "Yes ₹${event.lastTradeYes.orEmpty()}   No ₹${event.lastTradeNo.orEmpty()}",
                        color = ColorTokens.textSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

@Composable
private fun NewsRow(item: Map<*, *>, onClick: () -> Unit) {
    AppCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(
                imageUrl = item["image_url"]?.toString(),
                modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            AppText(
                text = item["title"]?.toString().orEmpty(),
                modifier = Modifier.padding(start = 10.dp),
                color = ColorTokens.textPrimary,
                fontSize = 14.sp,
            )
        }
    }
}
