/*
 * Lays out one tournament card as a clickable column with four parts: a stats section or a plain
 * card on top, a title row with an optional join button, a cropped banner image, and a
 * divider-topped row of the top three rewards. Clicking the column and clicking the join button
 * both pass the same item to onSelect. The State<String> the card receives is handed to whichever
 * top section is shown.
 */
package tournament2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.widgets.NetworkImage
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount
import app.theme.ColorTokens
import tournament.TournamentHomeItem

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TournamentCardContent(
    onSelect: (TournamentHomeItem) -> Unit,
    item: TournamentHomeItem,
    expandedState: State<String>,
    viewModel: TournamentForHomeViewModel
) {
    // Clip is applied before clickable, so the click ripple stays inside the rounded corners.
    // Padding comes after clickable, so the top padding is part of the touch area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = { onSelect(item) })
            .padding(top = 4.dp)
    ) {
        // A non-null pool occupancy selects the stats section, which gets separate start- and
        // end-aligned modifiers. Otherwise a plain card is shown, end-aligned and padded.
        if (item.poolOccupancy != null) {
            TournamentStatsSection(
                item,
                expandedState,
                viewModel,
                Modifier.align(Alignment.Start),
                Modifier.align(Alignment.End)
            )
        } else {
            TournamentCard(
                item = item,
                start = expandedState,
                viewModel = viewModel,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 12.dp)
                    .padding(vertical = 8.dp)
            )
        }

        Row(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 lets the title take all the width the join button leaves free.
            Text(modifier = Modifier.weight(1.0f), text = item.title, color = ColorTokens.Title, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The join button appears only when the joined status is known. It is disabled once
            // joined, so a joined tournament can then be selected only by clicking the card
            // itself.
            if (item.tournamentJoined != null) {
                Surface(
                    onClick = { onSelect(item) },
                    modifier = Modifier.padding(start = 8.dp),
                    enabled = !item.tournamentJoined!!,
                    shape = RoundedCornerShape(4.dp),
                    color = if (item.tournamentJoined!!) ColorTokens.JoinedBackground else ColorTokens.Primary
                ) {
                    JoinButtonText(item = item)
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The banner fills a fixed 80dp strip and is cropped to fit. Padding is applied before
        // clip, so the rounded corners follow the inset image rather than the full row.
        NetworkImage(
            imageUrl = item.bannerImageUrl,
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(10.dp))
        // One device-independent pixel for the divider above the rewards row
        val strokeWidth = with(LocalDensity.current) { 1.dp.toPx() }
        // The draw lambda is remembered with strokeWidth as its key, so it is rebuilt only when
        // the pixel width changes, for example with a new density.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind(remember(strokeWidth) { DividerDrawer(strokeWidth) })
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rewards are looked up by the keys "1", "2" and "3". A missing key leaves that place
            // out of the row, and each amount present is passed through formatAmount with 2.
            item.rewards["1"]?.let { reward ->
                StatLabel(R.drawable.ic_tournament_home_first, formatAmount(reward, 2))
            }
            item.rewards["2"]?.let { reward ->
                StatLabel(R.drawable.ic_tournament_home_second, formatAmount(reward, 2))
            }
            item.rewards["3"]?.let { reward ->
                StatLabel(R.drawable.ic_tournament_home_third, formatAmount(reward, 2))
            }
        }
    }
}
