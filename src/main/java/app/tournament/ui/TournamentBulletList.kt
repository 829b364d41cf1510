/*
 * Renders one row of a bullet list inside a lazy list: a small gray bullet image, then one line of
 * text for the string at the given index. TournamentLazyListContent creates a single instance for
 * its whole list and calls it once per row, with indices running from 0 up to items.size minus 1.
 */
package app.tournament.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as text
import com.drabetia.prod.R

/**
 * Keeps the whole string list, so each composed row needs only its index to find its text.
 */
class TournamentBulletList(private val items: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the list directly. An index outside 0 until items.size throws, but the lazy list
        // only passes indices below the count it was given.
        val item = items[index]
        Row(
            modifier = Modifier
                .padding(top = 2.dp, bottom = 2.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The 3.dp top padding moves the bullet down from the row's top edge so that it sits
            // lower beside the text. The box wraps the image tightly.
            Box(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The bullet is drawn at a fixed size of 3.dp by 3.dp, whatever size the drawable
                // has.
                Image(
                    painter = painterResource(R.drawable.ic_bullet_gray),
                    contentDescription = "",
                    modifier = Modifier.height(3.dp).width(3.dp)
                )
            }
            // weight(1f) gives the text all the width left after the bullet and its 4.dp start
            // gap. With maxLines = 1 and Ellipsis, a long string is cut off with an ellipsis
            // instead of wrapping, so every row stays one line tall.
            text(
                text = item,
                modifier = Modifier.padding(start = 4.dp).weight(1f),
                color = colorResource(R.color.fiord),
                fontSize = 7.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
