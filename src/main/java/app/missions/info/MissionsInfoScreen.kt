/*
 * Builds the Compose screen that explains missions. MissionsInfoContent is the entry point: it
 * places ActivityScaffold, a top app bar whose back button finishes the hosting Activity, above a
 * vertically scrolling column. Inside that column it calls FaqItem for each question, then
 * InfoDivider and WinningStructure, passing the column's ColumnScope to each. RewardsTable and
 * TableCell draw a bordered two-column table from a fixed list of pairs, where row index 0 is
 * styled as the header.
 */
package app.missions.info

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.drabetia.uimissions.ui.info.MissionsInfoViewModel
import com.drabetia.prod.R
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.theme.ColorTokens

@Composable
fun InfoDivider(columnScope: ColumnScope) {
    // The card fills the width and takes its content from
    // MissionsComposables.missionExampleComposable. The 12.dp spacer matches the gap that FaqItem
    // leaves under each entry.
    AppCard(Modifier.fillMaxWidth(), content = MissionsComposables.missionExampleComposable)
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun MissionsInfoContent(model: MissionsInfoViewModel = hiltViewModel()) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The bar sits outside the scrolling column, so it stays fixed while the content below it
        // scrolls.
        ActivityScaffold(Modifier)
        // verticalScroll comes before padding, so the 16.dp padding is part of the scrolled
        // content rather than a fixed inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // Each FaqItem emits its question, its bulleted answer and a 12.dp spacer as direct
            // children of this Column, so the entries stack in call order.
            FaqItem(
                question = "What are Missions ?",
                answer = "Missions are daily task based on the number of trades completed which match a given criteria. Win daily prizes on completing each mission.",
                columnScope = this
            )

            FaqItem(
                question = "What are the Criterias ?",
                answer = "The missions will be to trade at certain values in certain categories. Please check mission details to know about what value to trade and which are eligible categories.",
                columnScope = this
            )

            FaqItem(
                question = "What is th winning Structure?",
                answer = "The winning structure is specific to each missions and can be found in missions details.",
                columnScope = this
            )

            InfoDivider(this)
            WinningStructure(this)

        }
    }
}


@Composable
fun ActivityScaffold(modifier: Modifier) {
    // The cast needs the composition to be hosted with an Activity as its LocalContext. Any other
    // Context, such as a ContextWrapper, throws ClassCastException here during composition.
    val context = LocalContext.current as Activity
    // The navigation button calls finish(), so it closes the whole Activity rather than popping a
    // navigation destination.
    TopAppBar(
        title = MissionsComposables.missionsInfoComposable,
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = {
                    context.finish()
                },
                content = MissionsComposables.topBarComposable
            )
        },
        backgroundColor = ColorTokens.Background
    )
}

@Composable
fun WinningStructure(columnScope: ColumnScope) {
    // The note is one AnnotatedString built from alternating spans: an accent bold 14.sp label,
    // secondary normal 12.sp prose, and primary bold 12.sp amounts.
    AppAnnotatedText(
        buildAnnotatedString {
            withStyle(SpanStyle(color = ColorTokens.Accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                // buildAnnotatedString and withStyle are inline, so this composable stringResource
                // call runs during composition. The label is the R.string.note text followed by ":
                // ".
                append(stringResource(R.string.note) + ": ")
            }
            withStyle(SpanStyle(color = ColorTokens.Secondary, fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                append("Winnings are not cumulative i.e. you will get ")
            }
            withStyle(SpanStyle(color = ColorTokens.Primary, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                append("₹200 ")
            }
            withStyle(SpanStyle(color = ColorTokens.Secondary, fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                append("for completing more than or equals to 500 and less than or equals to 999 trades at given criteria, ")
            }
            withStyle(SpanStyle(color = ColorTokens.Primary, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                append("₹450 ")
            }
            withStyle(SpanStyle(color = ColorTokens.Secondary, fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                append("for completing more than or equals to 1000 and less than or equals to 1499 trades at given criteria and so on.")
            }
        }
    )
}

@Composable
fun FaqItem(question: String, answer: String, columnScope: ColumnScope) {
    AppText(
        text = question,
        color = ColorTokens.Primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
    // wrapContentHeight lets the row grow when a long answer wraps onto several lines.
    Row(
        Modifier
            .padding(top = 2.dp, bottom = 2.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The 8.dp top padding moves the 3.dp bullet down from the row's top edge. The Row aligns
        // to the top by default, so the bullet stays beside the answer's first line even when the
        // answer wraps.
        Box(
            Modifier
                .padding(top = 8.dp)
                .wrapContentWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_bullet_gray),
                "",
                Modifier
                    .height(3.dp)
                    .width(3.dp)
            )
        }

        AppText(
            text = answer,
            modifier = Modifier.padding(start = 5.dp),
            color = ColorTokens.Secondary,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun RewardsTable(modifier: Modifier, columnScope: ColumnScope) {
    // Each pair is (left cell, right cell). Index 0 must stay the header, because styling is
    // chosen by index. Appending a pair adds a data row.
    val data = listOf(
        "Number of Trades" to "Rewards",
        "500" to "200",
        "1000" to "450",
        "1500" to "800"

    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .border(
                1.dp,
                ColorTokens.Border,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // For the header row, points and reward hold the column titles rather than numbers.
        data.forEachIndexed { index, (points, reward) ->
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(
                    when {
                        // The header check must come first, because index 0 also satisfies index %
                        // 2 == 0. For indices 0 to 3 the rows are header color, White,
                        // ColorTokens.Row, White.
                        index == 0 -> colorResource(R.color._bg_light_purple) // Header row color
                        index % 2 == 0 -> ColorTokens.Row // Even rows
                        else -> Color.White // Odd rows
                    }
                )
            ) {
                // The weights 0.6 and 0.4 add up to 1, so the two cells split any row width 60/40.
                TableCell(
                    rowScope = this,
                    text = points,
                    weight = 0.6f,
                    index = index
                )
                TableCell(
                    rowScope = this,
                    text = reward,
                    weight = 0.4f,
                    index = index
                )
            }
        }
    }
}

@Composable
fun TableCell(rowScope: RowScope, text: String, weight: Float, index: Int) {
    // weight is an extension on RowScope, so it is reached through with(rowScope). fill = true
    // makes the Box take its whole share of the row.
    Box(modifier = with(rowScope) { Modifier.weight(weight, fill = true) }) {
        // Only index 0 gets 14.sp bold; every other row uses 12.sp normal.
        AppText(
            text = text,
            modifier = Modifier
                .border(0.dp, Color.Transparent)
                .padding(8.dp)
                .wrapContentSize(Alignment.Center),
            color = ColorTokens.Primary,
            // The header row uses a larger font than the data rows
            fontSize = if (index != 0) 12.sp else 14.sp,
            fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
