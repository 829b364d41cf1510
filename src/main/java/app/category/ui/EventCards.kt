/*
 * Draws the two card kinds of the category list: an event card with Yes and No prices, and a poll
 * card with one row per option. Both share a header of picture, fixture line and title. Neither
 * holds state, and taps go out only through the callback each is given.
 */
package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category2.CategoryEventModel
import app.theme.ColorTokens
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage

/**
 * An opinion event's card in a list: its picture, fixture (sub-category or category) and title,
 * and the last traded Yes / No prices. A tap opens the event.
 */
@Composable
fun categoryItem(
    contests: CategoryEventModel,
    fixtureName: String,
    onCardClick: (CategoryEventModel) -> Unit,
) {
    // Clickable comes after the outer padding, so the margin around the card does not take taps.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onCardClick(contests) },
    ) {
        Column(Modifier.padding(12.dp)) {
            CardHeader(contests, fixtureName)
            // Both labels get equal weight, so Yes and No split the row width evenly.
            Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // These are the last traded prices. A null or blank price shows only the choice
                // word.
                PriceLabel("Yes", contests.lastTradeYes, ColorTokens.Positive, Modifier.weight(1f))
                PriceLabel("No", contests.lastTradeNo, ColorTokens.Negative, Modifier.weight(1f))
            }
        }
    }
}

/**
 * A poll's card: its picture, category and title, and one row per option. A tap on the card opens
 * the poll (isPoll true); a tap on an option opens the order sheet for that option (its index,
 * isPoll false).
 */
@Composable
fun sortItem(
    contests: CategoryEventModel,
    onCardClick: (Int, Boolean, CategoryEventModel) -> Unit,
) {
    // A card tap passes -1 as the index because no option was chosen.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onCardClick(-1, true, contests) },
    ) {
        Column(Modifier.padding(12.dp)) {
            // The fixture line is the sub-category name unless it is null or blank, then the
            // category name, then an empty string.
            CardHeader(contests, contests.subCategoryName.takeUnless { it.isNullOrBlank() } ?: contests.categoryName.orEmpty())
            // A null options list draws no rows. Each row has its own clickable, so a tap on an
            // option goes to the callback with that option's index instead of the card's tap.
            contests.options.orEmpty().forEachIndexed { index, option ->
                AppText(
                    text = option.title.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .border(1.dp, ColorTokens.optionBorder, RoundedCornerShape(8.dp))
                        .clickable { onCardClick(index, false, contests) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = ColorTokens.optionText,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

@Composable
private fun CardHeader(contests: CategoryEventModel, fixtureName: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The picture is a 44 dp square, cropped to fill and clipped to rounded corners.
        NetworkImage(
            imageUrl = contests.imageUrl,
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(start = 10.dp)) {
            AppText(text = fixtureName, color = ColorTokens.textSecondary, fontSize = 11.sp)
            // The title wraps to at most three lines, and a null title shows as empty.
            AppText(
                text = contests.title.orEmpty(),
                color = ColorTokens.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 3,
            )
        }
    }
}

@Composable
private fun PriceLabel(choice: String, price: String?, color: androidx.compose.ui.graphics.Color, modifier: Modifier) {
    // For example, "Yes" with price "5.5" shows "Yes ₹5.5", and with a null price shows "Yes". The
    // background is the same colour at 12% alpha.
    AppText(
        text = if (price.isNullOrBlank()) choice else "$choice ₹$price",
        modifier = modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp),
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}
