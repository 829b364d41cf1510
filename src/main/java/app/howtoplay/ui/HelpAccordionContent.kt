/*
 * Renders one collapsible help entry in Compose: a clickable header row with a title and arrow,
 * and below it, when open, a list of HowToPlayContent items drawn according to a numeric type
 * code. The caller owns the shared state: expandedIndex says which entry is selected and
 * expandedStates says whether each entry is open. Content appears only when both agree for this
 * index. A header click reads expandedIndex to choose between onToggle and onSelect, so the caller
 * decides how selection and open state change. Each type code maps to bullet text, an image, a
 * two- or three-column table, example pairs or value text, mostly through helper composables.
 */
package app.howtoplay.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import com.drabetia.tube11.howtoplay.Tube11HelpViewModel
import contest.content.HowToPlayContent
import app.theme.ColorTokens
import analytics2.getDrawableId
import app.ui.widgets.AppText as Text

/**
 * Precondition: expandedStates must have an entry at index, because it is read whenever
 * expandedIndex.value equals index. sections are drawn in list order.
 */
@Composable
fun HelpAccordion(
    sections: List<HowToPlayContent>,
    title: String,
    index: Int,
    context: Context,
    expandedIndex: MutableState<Int>,
    expandedStates: SnapshotStateList<Boolean>,
    onToggle: (Int) -> Unit,
    onSelect: (Int) -> Unit,
    viewModel: Tube11HelpViewModel
) {
    val bulletColor = ColorTokens.primaryText

    Column(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        // The lambda reads expandedIndex.value when clicked, not when composed, so keying remember
        // on the MutableState object keeps one stable lambda while the selected value changes. It
        // is rebuilt only when the state object, index or callbacks are replaced.
        val onHeaderClick: () -> Unit = remember(expandedIndex, index, onToggle, onSelect) {
            {
                // Tapping the header of the selected entry toggles it; tapping any other header
                // selects that entry. With expandedIndex 2, tapping entry 2 calls onToggle(2) and
                // tapping entry 0 calls onSelect(0).
                if (expandedIndex.value == index) onToggle(index) else onSelect(index)
            }
        }
        Row(
            modifier = Modifier.clickable(onClick = onHeaderClick)
        ) {
            // Bold depends only on selection, so a selected entry whose expandedStates flag is
            // false still has a bold title while its arrow points down.
            Text(
                title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = ColorTokens.primaryText,
                fontSize = 16.sp,
                fontWeight = if (expandedIndex.value == index) FontWeight.Bold else FontWeight.Normal
            )
            // The weighted spacer takes the leftover width and pushes the arrow to the far end of
            // the row.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // The arrow turns 180 degrees under exactly the same condition that shows the content
            // below, so its direction always matches visibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_temp),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(if (expandedIndex.value == index && expandedStates[index]) 180f else 0f),
                tint = ColorTokens.arrowTint
            )
        }

        // Collapsible Content
        if (expandedIndex.value == index && expandedStates[index]) {
            sections.forEachIndexed { _, section ->
                val modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp)
                // Dispatch is on the integer code alone. Branch order does not matter because each
                // branch matches one constant.
                when (section.type) {
                    1 -> {
                        // Text section; the part between the first and last '#' is drawn bold
                        val annotatedText: AnnotatedString = buildAnnotatedString {
                            // boldEnd starts at -1 so that, with no '#', the later substring
                            // starts at 0 and the whole value is appended unstyled.
                            var boldEnd = -1
                            withStyle(SpanStyle(color = bulletColor, fontWeight = FontWeight.Bold)) {
                                if (section.value.contains('#', ignoreCase = true)) {
                                    // Text before the first '#' is never appended. "Score #10#
                                    // points" gives boldStart 6 and boldEnd 9, so "10" is bold and
                                    // " points" follows. With a single '#', as in "A#B", boldStart
                                    // equals boldEnd, nothing is bold, and only "B" is shown.
                                    val boldStart = section.value.indexOf('#')
                                    boldEnd = section.value.lastIndexOf('#')
                                    if (boldEnd > boldStart) append(section.value.substring(boldStart + 1, boldEnd))
                                }
                            }
                            // This append is outside withStyle, so the remainder after the last
                            // '#' takes the Text's normal weight and secondary colour.
                            append(section.value.substring(boldEnd + 1, section.value.length))
                        }
                        Row(
                            modifier = modifier
                        ) {
                            // The fixed 8dp dot with 5dp top padding sits beside the first line of
                            // the text. It uses the same colour as the bold span.
                            Icon(
                                imageVector = Icons.Filled.Circle,
                                contentDescription = "Dot icon",
                                modifier = Modifier
                                    .padding(top = 5.dp, end = 8.dp)
                                    .height(8.dp)
                                    .width(8.dp),
                                tint = bulletColor
                            )
                            Text(
                                annotatedText,
                                color = ColorTokens.secondaryText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }

                    // section.value is passed as the drawable lookup key, and the result goes
                    // straight to painterResource.
                    3 -> {
                        // Image section
                        val imageResId = context.getDrawableId(section.value)

                        // The image takes 90% of the column width and is centred horizontally.
                        Image(
                            painter = painterResource(id = imageResId),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .padding(12.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }

                    2 -> {
                        // Two-column table: header row, then alternating row colours
                        val shape = RoundedCornerShape(8.dp)
                        // Border and clip share one shape, so the row backgrounds are cut to the
                        // rounded corners inside the border.
                        Column(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .border(BorderStroke(1.dp, colorResource(id = R.color._bg_light_purple)), shape)
                                .clip(shape)
                        ) {
                            val tableList = section.tableList
                            // A null tableList leaves an empty bordered box. Row 0 is the header.
                            // After it, odd rows (1, 3, 5) use rowBackground and even rows (2, 4)
                            // use altRowBackground.
                            tableList?.forEachIndexed { rowIndex, table ->
                                val (backgroundColor, fontWeight, fontSize) = when {
                                    rowIndex == 0 -> Triple(
                                        colorResource(id = R.color._bg_light_purple),
                                        FontWeight.Bold,
                                        10.sp
                                    )
                                    // Type 2 uses 10sp for the header and 12sp for body rows,
                                    // smaller than the 12/14sp of types 4 and 7.
                                    rowIndex % 2 == 1 -> Triple(ColorTokens.rowBackground, FontWeight.Normal, 12.sp)
                                    else -> Triple(ColorTokens.altRowBackground, FontWeight.Normal, 12.sp)
                                }
                                showTwoItems(
                                    fontWeight = fontWeight,
                                    fontSize = fontSize,
                                    firstItem = table.name,
                                    secondItem = table.desc,
                                    backgroundColor = backgroundColor
                                )

                            }
                        }
                    }

                    4 -> {
                        // Three-column table: header row, then alternating row colours
                        val shape = RoundedCornerShape(8.dp)
                        Column(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .border(BorderStroke(1.dp, colorResource(id = R.color._bg_light_purple)), shape)
                                .clip(shape)
                        ) {
                            // Type 4 reads tableList2, not tableList, because its rows carry a
                            // third value, desc2, for the extra column. Striping follows the same
                            // odd/even rule as type 2.
                            val tableList = section.tableList2
                            tableList?.forEachIndexed { rowIndex, table ->
                                val (backgroundColor, fontWeight, fontSize) = when {
                                    rowIndex == 0 -> Triple(
                                        colorResource(id = R.color._bg_light_purple),
                                        FontWeight.Bold,
                                        12.sp
                                    )
                                    rowIndex % 2 == 1 -> Triple(ColorTokens.rowBackground, FontWeight.Normal, 14.sp)
                                    else -> Triple(ColorTokens.altRowBackground, FontWeight.Normal, 14.sp)
                                }
                                showThreeItems(
                                    fontSize = fontSize,
                                    fontWeight = fontWeight,
                                    firstItem = table.name,
                                    secondItem = table.desc,
                                    thirdItem = table.desc2,
                                    backgroundColor = backgroundColor
                                )
                            }
                        }
                    }

                    6 -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {
                            // splitSections turns the one string into two parallel lists. The loop
                            // count comes from the first list, so the second must be at least as
                            // long, or indexing second[i] fails.
                            val (first, second) = viewModel.splitSections(section.value)
                            val count = first.size
                            // The localized example label is drawn once above all the pairs.
                            Text(
                                stringResource(id = R.string._example),
                                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                                color = ColorTokens.exampleText
                            )
                            // Each index pairs first[i] with second[i] on one row. With empty
                            // lists only the label is shown.
                            for (i in 0 until count) {
                                showTwoTexts(first[i], second[i])
                            }
                        }
                    }

                    5 -> {
                        // Type 5 hands the raw value to showValueText with no parsing here.
                        showValueText(section.value)
                    }

                    7 -> {
                        // Two-column table with fixed colours for particular rows
                        val shape = RoundedCornerShape(8.dp)
                        Column(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .border(BorderStroke(1.dp, colorResource(id = R.color._bg_light_purple)), shape)
                                .clip(shape)
                        ) {
                            val tableList = section.tableList
                            tableList?.forEachIndexed { rowIndex, table ->
                                val (backgroundColor, fontWeight, fontSize) = when (rowIndex) {
                                    0 -> Triple(
                                        colorResource(id = R.color._bg_light_purple),
                                        FontWeight.Bold,
                                        12.sp
                                    )
                                    // Row 6 is the only body row in any table drawn bold.
                                    6 -> Triple(ColorTokens.accentRowBackground, FontWeight.Bold, 14.sp)
                                    3 -> Triple(ColorTokens.highlightRowBackground, FontWeight.Normal, 14.sp)
                                    4 -> Triple(ColorTokens.altRowBackground, FontWeight.Normal, 14.sp)
                                    else -> Triple(ColorTokens.rowBackground, FontWeight.Normal, 14.sp)
                                }
                                // Rows are drawn with the same two-column helper as type 2; only
                                // the colour, weight and size chosen above differ.
                                showTwoItems(
                                    fontWeight = fontWeight,
                                    fontSize = fontSize,
                                    firstItem = table.name,
                                    secondItem = table.desc,
                                    backgroundColor = backgroundColor
                                )

                            }
                        }
                    }

                    else -> {
                        // Unknown section types render nothing
                    }
                }

            }
        }
    }
}
