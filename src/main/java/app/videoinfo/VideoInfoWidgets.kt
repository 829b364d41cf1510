/*
 * Builds the video details screen from three stateless composables: a bar that reports close, a
 * title line, and a scrolling column that renders a VideoInfoResponse. Every action goes back to
 * the caller through lambdas. The only work done here is opening the video's URL through the
 * platform URI handler, after onLinkClick has run. The private VideoInfoRow gives each figure the
 * same label-left, value-right line.
 */
package app.videoinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage

/** The video screen's bar, with its close icon. */
@Composable
fun VideoInfoTopBar(modifier: Modifier, onClose: () -> Unit) {
    // The caller's modifier comes first, so its settings apply before the full width, primary
    // background and 56 dp height are added.
    Row(modifier.fillMaxWidth().background(ColorTokens.Primary).height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon content is the shared ComposableLambdas.closeIconLambda, and a click calls
        // onClose and nothing else.
        IconButton(onClick = onClose, content = ComposableLambdas.closeIconLambda)
    }
}

/** The video's title. */
@Composable
fun VideoTitle(title: String, modifier: Modifier) {
    // maxLines = 2 caps a long title at two lines.
    AppText(title, modifier.padding(16.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
}

/**
 * The video's details: thumbnail, creator and link, its credits, views and points, and "Add to
 * team" while it is not in the team yet. (The views chart is not drawn: its chart library is not
 * available.)
 */
@Composable
fun VideoInfoContent(
    isSelected: Boolean?,
    response: VideoInfoResponse,
    modifier: Modifier,
    onAddClick: () -> Unit,
    onLinkClick: () -> Unit,
) {
    // The handler is read here during composition, so the button's plain click lambda can use it
    // later to open the link.
    val uriHandler = LocalUriHandler.current
    // Scrolling is applied before the horizontal padding, so the padding belongs to the scrolled
    // content.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        NetworkImage(response.thumbnail, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
        // A null creator shows as an empty line.
        AppText(response.creator.orEmpty(), Modifier.padding(top = 8.dp), fontSize = 14.sp, color = ColorTokens.TextSecondary)
        AppText(
            response.url,
            Modifier.padding(top = 4.dp),
            fontSize = 12.sp,
            color = ColorTokens.Accent,
            maxLines = 1,
        )
        // The caller's onLinkClick runs first, then the URL is handed to the URI handler.
        Button(onClick = { onLinkClick(); uriHandler.openUri(response.url) }, modifier = Modifier.padding(top = 4.dp)) {
            AppText("Open video", fontSize = 12.sp)
        }
        VideoInfoRow("Credits", response.credit)
        VideoInfoRow("Views", response.currentViews)
        // These two rows take both label and value from the response, unlike the fixed Credits and
        // Views labels above.
        VideoInfoRow(response.viewDetails.title, response.viewDetails.value)
        VideoInfoRow(response.pointsDetails.title, response.pointsDetails.value)
        // Null counts as not selected: the button shows for false and for null, and is hidden only
        // for true.
        if (isSelected != true) {
            Button(
                onClick = onAddClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).height(48.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.Primary),
                content = ComposableLambdas.addToTeamLambda,
            )
        }
    }
}

@Composable
private fun VideoInfoRow(title: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Weight 1 gives the title all the width the value leaves, so values line up at the right
        // edge.
        AppText(title, Modifier.weight(1f), fontSize = 14.sp, color = ColorTokens.TextSecondary)
        AppText(value, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
