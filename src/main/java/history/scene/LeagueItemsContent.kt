/*
 * Draws one league as a clickable TimeCard inside a lazy list item. DateFormatter turns the league
 * into start and end date and time strings, and a full-width shadowed modifier frames the card.
 * Clicking runs a DalteTiaClickAction that carries this instance's status and context. A 16 dp
 * spacer follows each drawn card so items stay apart.
 */
package history.scene

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import app.chip.TimeCard
import app.account.DateFormatter
import app.theme.ColorTokens

internal class LeagueItemsContent(
    private val status: String,
    private val context: Context
) {
    @Composable
    operator fun LazyItemScope.invoke(it: LeagueResponseModel?) {
        // A null league emits nothing, not even the spacer, so gaps appear only after real items.
        it?.let { league ->
            val formattedStartDate = DateFormatter.formatStartDate(league)
            val formattedStartTime = DateFormatter.formatStartTime(league)
            val formattedEndTime = DateFormatter.formatEndTime(league)

            // The shadow uses 8 dp elevation and an 8 dp rounded outline, with both shadow colours
            // read from resources during composition.
            val modifier = Modifier.fillMaxWidth().shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(R.color._ambient_color),
                spotColor = colorResource(R.color._spot_color)
            )

            // The formatted strings are what the card shows, while originalStartTime and
            // originalEndDateTime pass the league's unformatted start and end values through.
            TimeCard(modifier = modifier,
                timeFontWeight = FontWeight.Normal,
                dateFontWeight = FontWeight.Normal,
                timeFontSize = 16.sp,
                startTime = formattedStartTime,
                endTime = formattedEndTime,
                dateFontSize = 12.sp,
                startDate = formattedStartDate,
                endDate = DateFormatter.formatEndDate(league),
                timeColor = ColorTokens.labelColor,
                dateColor = ColorTokens.valueColor,
                lineColor = ColorTokens.dividerColor,
                dividerWidth = 0.44f.dp,
                horizontalPadding = 16.dp,
                verticalPadding = 16.dp,
                backgroundColor = ColorTokens.White,
                showDivider = true,
                isClickable = true,
                originalStartTime = league.startTime,
                originalEndDateTime = league.endTime,
                onClick = DalteTiaClickAction(status, league, context)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
