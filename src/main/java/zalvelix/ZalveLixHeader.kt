/*
 * Composes the list's sticky header: a time chip for the loaded league followed by a full-width
 * prompt. It collects the view model's leagueDetails flow and unwraps the loaded league. It then
 * formats the league's start and end into date and time strings with DateFormatter and passes them
 * to the chip, along with the raw start and end times and the started flag. Chip and
 * ZalveLixPrompt are import aliases for TimeCard and PickStarTeamPrompt.
 */
package zalvelix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.chip.TimeCard as Chip
import app.account.DateFormatter
import components.PickStarTeamPrompt as ZalveLixPrompt
import app.theme.ColorTokens
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ZalveLixHeader(
    viewModel: ZalveLixViewModel
) {
    Column {
        // collectAsState recomposes the header whenever leagueDetails emits a new state, which
        // reruns the cast and the formatting below.
        val uiState by viewModel.leagueDetails.collectAsState()
        // This is an unchecked cast. The header may only be shown once the league is loaded
        // (Content); any other state throws ClassCastException here.
        val data = (uiState as ViewState.Content<LeagueResponseModel>).data

        // All four strings come from the same data, so the chip's dates and times always describe
        // one league snapshot.
        val endDate = DateFormatter.formatEndDate(data)
        val endTime = DateFormatter.formatEndTime(data)
        val startDate = DateFormatter.formatStartDate(data)
        val startTime = DateFormatter.formatStartTime(data)

        // The chip is clickable with no indication and a no-op handler, so a tap on it shows no
        // ripple and does nothing. The formatted start and end values go in alongside
        // data.started.
        Chip(
            true,
            FontWeight.SemiBold,
            FontWeight.SemiBold,
            16.sp,
            12.sp,
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = NoOpAction
            ),
            startTime,
            endTime,
            data.started,
            startDate,
            endDate,
            ColorTokens.primaryText,
            ColorTokens.secondaryText,
            ColorTokens.grey,
            ColorTokens.grey,
            dimensionResource(R.dimen.dimen_12_dp),
            dimensionResource(R.dimen.dimen_8_dp),
            0.3f.dp,
            false,
            data.startTime,
            data.endTime,
            NoOpCallback
        )
        // The prompt takes its text from a string resource, fills with a solid promptBackground
        // colour and draws its text in primaryText.
        ZalveLixPrompt(
            Modifier.fillMaxWidth(),
            stringResource(id = R.string._select_star_team_to_enter_the_contest),
            SolidColor(ColorTokens.promptBackground),
            ColorTokens.primaryText,
            false
        )
    }
}
