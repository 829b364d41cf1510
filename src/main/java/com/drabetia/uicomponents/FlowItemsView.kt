/*
 * Lays out items as chips sized to the screen and hides the overflow behind an expand arrow.
 * FlowItems forwards to FlowItemsContent, which estimates each item as its 11sp text width plus
 * 54dp and compares that against the screen width less 32dp. If all items fit on one line they are
 * emitted directly. If they fit within maxRows they go in one FlowRow. Otherwise a leading FlowRow
 * ends in ExpandArrow, and a second FlowRow holds the rest while expanded. The expanded flag lives
 * in a view model for each call site and is flipped through ToggleExpandAction.
 */
package com.drabetia.uicomponents

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drabetia.prod.R
import com.google.accompanist.flowlayout.FlowRow
import app.text.ViewUtils.pxToDp

/**
 * Draws a 72x40dp white, bordered, rounded box whose whole area calls arrowClicked; passing a null
 * indication turns off the press ripple.
 */
@Composable
fun ExpandArrow(rotation: Float, arrowClicked: () -> Unit) {
    Column(modifier = Modifier.padding(start = 8.dp)) {
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .border(
                    BorderStroke(1.dp, colorResource(id = R.color._border_storke)),
                    RoundedCornerShape(8.dp)
                )
                .background(Color.White, RoundedCornerShape(8.dp))
                .height(40.dp)
                .width(72.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { arrowClicked() },
            contentAlignment = Alignment.TopCenter
        ) {
            // The image's own align(CenterEnd) overrides the box's TopCenter alignment; rotation 0
            // shows the drawable as is, and 180 flips it.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

@Composable
fun <T> FlowItems(
    onExpandArrowClicked: () -> Unit,
    itemDecorator: @Composable (index: Int, item: T) -> Unit,
    itemStringContent: (item: T) -> String,
    items: List<T>,
    spacing: Int = 84,
    modifier: Modifier,
    maxRows: Int = 1
) {
    FlowItemsContent(
        itemDecorator = itemDecorator,
        itemStringContent = itemStringContent,
        items = items,
        spacing = spacing,
        modifier = modifier,
        onExpandArrowClicked = onExpandArrowClicked,
        maxRows = maxRows
    )
}

/**
 * The default model is keyed by currentCompositeKeyHash, so each call site gets its own view model
 * and its own expanded flag.
 */
@Composable
fun <T> FlowItemsContent(
    itemDecorator: @Composable (index: Int, item: T) -> Unit,
    itemStringContent: (item: T) -> String,
    items: List<T>,
    spacing: Int = 84,
    modifier: Modifier,
    model: FlowItemsViewModel = viewModel(key = currentCompositeKeyHash.toString()),
    onExpandArrowClicked: () -> Unit,
    maxRows: Int
) {
    val configuration = LocalConfiguration.current

    // Screen width in dp
    var width = configuration.screenWidthDp.toFloat() - 32

    val visible = model.visibleState.collectAsState()

    // Rotation is kept in the composition rather than the view model and changes only through
    // ToggleExpandAction.
    val arrowRotation = remember { mutableStateOf(0f) }

    val context = LocalContext.current

    // Number of items shown before the expand arrow
    var indexToShow = 0

    // Each item's footprint is its text width plus 54dp; every fit check in this file uses the
    // same 54dp addition.
    val measureItemWidth: (String) -> Int = { measureTextWidth(it, context) + 54 }

    val fittingItemCount = countFittingItems(
        context,
        maxRows,
        configuration,
        itemStringContent,
        items,
        measureItemWidth
    )

    val fittingRowsItemCount = if (maxRows > 1) {
        countFittingRows(
            context = context,
            maxRows = maxRows, configuration,
            itemStringContent, items, spacing, 0
        )
    } else {
        0
    }

    // The comparison is strict, so a total exactly equal to width falls through. These items go
    // straight into the caller's layout, with no FlowRow and no arrow.
    if (items.sumOf { measureTextWidth(itemStringContent(it), context) + 54 } < width) {
        // All Items Can Be Fit Into Single Row
        items.forEachIndexed { index, item ->
            itemDecorator(index, item)
        }
    } else if (maxRows > 1 && fittingItemCount == items.size) {
        // All items fit into the given rows
        FlowRow(modifier = modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                itemDecorator(index, item)
            }
        }
    } else {
        if (maxRows <= 1) { // Single Row
            // Subtracts item widths until the remainder drops below spacing, the room kept for the
            // arrow. Example: width 328, spacing 84, three items of 100 leave 228, 128 and 28, so
            // i = 2 and items 0 and 1 show. A remainder below -10 would show only item 0. The
            // total here is at least width, so the loop always breaks when spacing is positive.
            for (i in items.indices) {
                width -= (measureTextWidth(
                    itemStringContent(
                        items[i]
                    ), context
                ) + 54).toFloat()
                if (width < spacing) {
                    indexToShow = i
                    if (width < -10f)
                        indexToShow = i - 1
                    break
                }
            }
        } else { // Multiple Rows
            // This count is taken from rows of full width, except the last row, which is shortened
            // by spacing.
            indexToShow = fittingRowsItemCount
        }

        Column {
            FlowRow(modifier = modifier.fillMaxWidth()) {
                // Render items before the index to be shown
                items.forEachIndexed { index, item ->
                    if (index < indexToShow) {
                        itemDecorator(index, item)
                    }
                }

                // The arrow is the last child of the first FlowRow, so it wraps like any item.
                ExpandArrow(
                    rotation = arrowRotation.value,
                    arrowClicked = ToggleExpandAction(
                        onExpandArrowClicked,
                        model, visible, arrowRotation
                    )
                )
            }

            // Items from indexToShow onward appear in their own FlowRow below the arrow.
            if (visible.value) {
                // Remaining items, shown when expanded
                FlowRow(modifier = modifier.fillMaxWidth()) {
                    items.forEachIndexed { index, item ->
                        if (index >= indexToShow) {
                            itemDecorator(index, item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Counts, row by row, the leading items that fit before the first one that doesn't, then recurses
 * on the rest with one row fewer. After a failure, later items still reduce width but all land in
 * notFit. Example: a row of 328 with widths 150, 150, 100 leaves 178, then 28, so 100 starts the
 * next row.
 */
fun <T> countFittingItems(
    context: Context,
    maxRows: Int,
    configuration: Configuration,
    itemStringContent: (item: T) -> String,
    items: List<T>,
    measureTextWidth: (String) -> Int
): Int {
    if (maxRows <= 0)
        return 0
    var width = configuration.screenWidthDp.toFloat() - 32
    var shouldFillNext = false
    val (fit, notFit) = items.partition { item ->
        val itemWidth = measureTextWidth(itemStringContent(item))
        if (itemWidth < width) {
            width -= itemWidth
            if (!shouldFillNext)
                true
            else
                false
        } else {
            shouldFillNext = true
            false
        }
    }
    return fit.size + countFittingItems(
        context = context,
        maxRows = maxRows - 1,
        configuration = configuration,
        itemStringContent = itemStringContent, items = notFit,
        measureTextWidth = measureTextWidth
    )
}

/**
 * Uses the same prefix rule, adds 54 itself and carries the running total in itemCount. Example:
 * screen 360 and spacing 84 give 328dp for the first of two rows and 244dp for the last.
 */
fun <T> countFittingRows(
    context: Context,
    maxRows: Int,
    configuration: Configuration,
    itemStringContent: (item: T) -> String,
    items: List<T>,
    spacing: Int,
    itemCount: Int
): Int {
    if (maxRows <= 0)
        return itemCount

    // The last row leaves room for the spacing
    var width =
        (configuration.screenWidthDp - 32 - if (maxRows == 1) spacing else 0).toFloat()
    var shouldFillNext = false
    val (fit, _) = items.partition {
        val itemWidth = 54 + measureTextWidth(itemStringContent(it), context)
        if (itemWidth < width) {
            width -= itemWidth
            if (!shouldFillNext)
                true
            else
                false
        } else {
            shouldFillNext = true
            false
        }
    }
    val count = fit.size

    return countFittingRows(
        context,
        maxRows - 1,
        configuration,
        itemStringContent,
        items.subList(count, items.size),
        spacing,
        count + itemCount
    )
}

/**
 * Takes the string's tight bounds under an 11sp Paint, runs the pixel width through pxToDp and
 * truncates it to Int. A new Paint is built on every call.
 */
fun measureTextWidth(string: String, context: Context): Int {
    val textSizeInSp = 11
    val textSizeInPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        textSizeInSp.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    val paint = Paint()
    paint.textSize = textSizeInPixels.toFloat()
    paint.color = android.graphics.Color.BLACK
    paint.style = Paint.Style.FILL
    val rect = Rect()
    paint.getTextBounds(string, 0, string.length, rect)
    val w: Int = rect.width()
    return pxToDp(context, w.toFloat()).toInt()
}
