/*
 * Renders a map as a two-column bordered table, with one row per entry in the map's iteration
 * order and keys taking 60% of the width, values 40%. The first row is styled as a header, with
 * its own background and larger bold text, and later rows alternate colors. TableCell is called
 * inside each Row's scope, so its weight divides that row's width.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens.textPrimary as PrimaryText
import app.theme.ColorTokens.Border as TableBorder
import app.theme.ColorTokens.RowBackground as TableEven
import com.drabetia.prod.R

@Composable
fun KeyValueTable(modifier: Modifier, tableData: Map<String, String>) {
    val borderColor = TableBorder
    val evenRowColor = TableEven
    val oddRowColor = Color.White

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
    ) {
        // Row color comes from the index: with four entries, 0 gets the header color, 2 the even
        // color, and 1 and 3 white. An empty map leaves only the bordered, padded column.
        tableData.entries.forEachIndexed { index, (key, value) ->
            val rowColor = when {
                index == 0 -> colorResource(id = R.color._bg_light_purple)
                index % 2 == 0 -> evenRowColor
                else -> oddRowColor
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(rowColor)
            ) {
                TableCell(text = key, weight = 0.6f, row = index)
                TableCell(text = value, weight = 0.4f, row = index)
            }
        }
    }
}

@Composable
fun RowScope.TableCell(
    text: String, weight: Float, row: Int
) {
    Row(modifier = Modifier.weight(weight)) {
        AppText(
            text = text,
            modifier = Modifier
                .border(0.dp, Color.Transparent)
                .padding(10.dp)
                .alignByBaseline(),
            color = PrimaryText,
            fontSize = if (row == 0) 14.sp else 12.sp,
            fontWeight = if (row == 0) FontWeight.Bold else FontWeight.Normal
        )
    }
}
