/*
 * Lazy-list header item that shows one of two summaries. When configState holds loaded content, it
 * shows a three-row stats table of video selection, name and credits left; otherwise it shows a
 * LeagueCard built from the loaded league. All four inputs are State objects read during
 * composition, so a change to any value that is read recomposes this item. Each branch sits in its
 * own replaceable group, so switching branches replaces the other branch's output.
 */
package app.createteam.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import config.displayName
import league.LeagueCard
import app.account.DateFormatter
import app.sysavan.StatsTable
import result.UiState
import app.theme.ColorTokens.headerColor as headerBackground
import app.theme.ColorTokens.muted as mutedColor
import androidx.compose.ui.text.font.FontWeight

class LeagueHeaderContent(private val configState: State<UiState<ZalleDexResponse>>, private val selectedCount: State<Int>, private val creditsLeftText: State<String>, private val leagueState: State<UiState<LeagueResponseModel>>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the changed bits under 0x51 equal 16 and skipping is allowed, the item keeps its
        // previous output.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (viewStateOf(configState) is UiState.Content<*>) {
            composer.startReplaceableGroup(-1755907796)
            val number = (viewStateOf(configState) as UiState.Content<ZalleDexResponse>).data
            // The first row pairs the selected count with videoCount, shown as two values such as
            // 3 and 11; a null displayName shows as an empty string.
            StatsTable(
                Modifier.background(headerBackground, RectangleShape).fillMaxWidth(),
                Pair(stringResource(R.string.videos, composer), Pair(selectedCount.value.toString(), number.videoCount.toString())),
                Pair(stringResource(R.string._tube_11, composer), displayName(number) ?: ""),
                Pair(stringResource(R.string.credits_left, composer), creditsLeftText.value),
                composer,
                64
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1755906327)
            val value = leagueState.value
            // This branch expects leagueState to hold Content; any other state fails the cast.
            val league = (value as UiState.Content<LeagueResponseModel>).data
            val title = DateFormatter.title(league)
            val subtitle = DateFormatter.subtitle(league)
            val leftLabel = DateFormatter.leftLabel(league)
            val rightLabel = DateFormatter.rightLabel(league)
            // The same weight is passed for both the title and the label text.
            val fontWeight = FontWeight.Normal
            val titleSize = 16.sp
            val labelSize = 12.sp
            val modifier = Modifier
            val active = league.isActive
            val background = headerBackground
            val transparent = Color.White
            // The same muted colour fills both text colour slots of the card.
            val textColor = mutedColor
            // replace swaps every T for a space, not only the separator between date and time;
            // startTime gets the same treatment inline below.
            val endTime = league.endTime.replace("T", " ")
            LeagueCard(true, fontWeight, fontWeight, titleSize, labelSize, modifier, subtitle, rightLabel, active, title, leftLabel, background, transparent, textColor, textColor, 16, 10, 0.3f, false, league.startTime.replace("T", " "), endTime, null, LeagueCardAction, null, composer, 224694, 115016064, 384, 10485760)
            composer.endReplaceableGroup()
        }
    }
}
