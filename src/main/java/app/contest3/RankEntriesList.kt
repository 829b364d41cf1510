/*
 * Builds the body of a lazy list of prize ranks: a single winnings header item from
 * ContestComposables, then one row per map entry, where the key is the rank label and the value is
 * the amount. Rows follow the map's own iteration order, and nothing here sorts them. Ranks "1" to
 * "3" show a crown image instead of their text, and every row ends with a formatted amount at the
 * right edge.
 */
package app.contest3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.formatAmount
import com.drabetia.prod.R

class RankEntriesList(
    private val entries: Map<String, String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header item is added even when entries is empty.
        scope.item(content = ContestComposables.winningsItem)
        for (rank in entries) {
            // Each entry gets its own item with no key, so Compose identifies the items by
            // position.
            scope.item {
                ElevatedSurface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(vertical = 0.dp),
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Matches the exact key string: "1", "2" and "3" get gold, silver and
                            // bronze crowns, and any other key, such as "4" or "01", is drawn as
                            // plain text.
                            when (rank.key) {
                                "1" -> Image(
                                    painter = painterResource(id = R.drawable.ic_gold_crown),
                                    contentDescription = null
                                )

                                "2" -> Image(
                                    painter = painterResource(id = R.drawable.ic_silver_crown),
                                    contentDescription = null
                                )

                                "3" -> Image(
                                    painter = painterResource(id = R.drawable.ic_bronze_crown),
                                    contentDescription = null
                                )

                                else -> AppText(
                                    text = rank.key,
                                    color = ColorTokens.textPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // The weighted spacer takes all the width left over, which pushes the
                            // amount to the row's end edge.
                            Spacer(modifier = Modifier.weight(1f))
                            AppText(
                                text = formatAmount(rank.value, 2),
                                color = ColorTokens.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                )
                // The 16 dp gap sits inside the same list item as its row, so it scrolls and
                // disappears together with that row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
