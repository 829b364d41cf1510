/*
 * Renders a MineVoRelationResponse as a bordered three-column table. Row 0 is a header, later rows
 * alternate backgrounds, and the row whose index equals selectedIndex gets emphasised first-column
 * text plus the user's spots. RelationTable is a thin entry point that passes its Modifier to
 * RelationTableContent. RelationTableContent loops over tableResponseNew and lays out each row
 * through three RelationCell calls weighted 0.5, 0.25 and 0.25, so the first column takes half the
 * width.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.payments.ui.model.MineVoRelationResponse
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens

@Composable
fun RelationTableContent(
    modifier: Modifier,
    relation: MineVoRelationResponse,
) {
    // The vertical padding comes before the border in the chain, so the 12dp gaps sit outside the
    // border rather than inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .border(
                1.dp,
                ColorTokens.Border,
                RoundedCornerShape(4.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null selectedIndex highlights no row. An index outside the row range also matches
        // nothing.
        val selectedStatsIndex = relation.selectedIndex
        val tableRows = relation.tableResponseNew

        // With null rows the bordered column is still drawn, only empty.
        if (tableRows != null) {
            tableRows.forEachIndexed { index, item ->
                // Header row first, then alternating row backgrounds
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            when {
                                // Index 0 always gets the header colour, even when it is the
                                // selected stats row. For four rows the colours run header, Color.White,
                                // RowBackground, Color.White.
                                index == 0 -> colorResource(com.drabetia.prod.R.color._bg_light_purple)
                                index % 2 == 0 -> ColorTokens.RowBackground
                                else -> androidx.compose.ui.graphics.Color.White
                            },
                        ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Selection can fall on index 0, so the header row itself may carry the
                    // emphasis and the spots suffix.
                    val isMatchingStatsRow = selectedStatsIndex != null && index == selectedStatsIndex
                    RelationCell(
                        item.column1,
                        0.5f,
                        index,
                        isMatchingStatsRow,
                        if (selectedStatsIndex != null && index == selectedStatsIndex) {
                            relation.userStats?.spots
                        } else {
                            null
                        },
                    )
                    // The second and third columns are never emphasised and never show spots.
                    RelationCell(item.column2, 0.25f, index, false, null)
                    RelationCell(item.column3, 0.25f, index, false, null)
                }
            }
        }
    }
}

/**
 * One weighted table cell. Row 0 is the header and uses a larger font;
 * a non-null [statsText] appends the user's spots after the text.
 */
@Composable
fun RowScope.RelationCell(
    text: String,
    weight: Float,
    index: Int,
    isStatsRow: Boolean = false,
    statsText: String? = null,
) {
    // weight comes from the enclosing RowScope, which is why RelationCell is an extension on it.
    // fill = true makes each cell take its full share even when its text is shorter.
    Row(
        modifier = Modifier
            .weight(weight, fill = true),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // alignByBaseline puts this text and the optional spots suffix on a shared baseline, even
        // when the header's 14sp differs from the suffix's 12sp.
        Text(
            text = text,
            modifier = Modifier
                .border(0.dp, androidx.compose.ui.graphics.Color.Transparent)
                .padding(vertical = 10.dp)
                .padding(start = 10.dp)
                .alignByBaseline(),
            color = if (isStatsRow) ColorTokens.Heading else ColorTokens.Body,
            fontSize = if (index == 0) {
                14.sp
            } else {
                12.sp
            },
            fontWeight = if (index == 0) {
                androidx.compose.ui.text.font.FontWeight.Medium
            } else {
                if (isStatsRow) {
                    androidx.compose.ui.text.font.FontWeight.SemiBold
                } else {
                    androidx.compose.ui.text.font.FontWeight.Normal
                }
            },
        )
        if (statsText != null) {
            // For statsText "3" this renders " (Your spots 3)". It has no start padding, so it
            // follows the main text directly.
            Text(
                text = " (Your spots " + statsText + ")",
                modifier = Modifier
                    .border(0.dp, androidx.compose.ui.graphics.Color.Transparent)
                    .padding(vertical = 10.dp)
                    .alignByBaseline(),
                color = ColorTokens.Body,
                fontSize = 12.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
            )
        }
    }
}

/**
 * Forwards unchanged and gives callers an empty Modifier by default.
 */
@Composable
fun RelationTable(
    modifier: Modifier = Modifier,
    relation: MineVoRelationResponse,
) {
    RelationTableContent(modifier = modifier, relation = relation)
}
