/*
 * Renders each string of the given list as a row in a lazily composed vertical list, with a small
 * gray bullet image before the text. The caller's modifier sizes the list, and a top padding is
 * added to it.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

@Composable
fun RuleList(listOfRules: List<String>, modifier: Modifier) {
    // The 16dp top padding is chained after the caller's modifier, so it sits inside any size the
    // caller sets.
    LazyColumn (
        modifier = modifier.padding(top = 16.dp)
    ) {
        // Each rule becomes its own unkeyed item, so duplicate strings give separate rows and an
        // empty list gives an empty column.
        listOfRules.forEach { rule ->
            item {
                // The full width lets the text's weight take all space left after the bullet.
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = 8.dp
                    ).fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box is 15dp tall (7dp padding plus the 8dp bullet) and centered, so the
                    // bullet sits 3.5dp below the row's vertical center.
                    Box(
                        modifier = Modifier.padding(top = 7.dp).wrapContentSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_bullet_gray),
                            contentDescription = "",
                            modifier = Modifier.size(8.dp)
                        )
                    }
                    // The app's own text composable from this package
                    Text(
                        modifier = Modifier.padding(start = 8.dp).weight(1f),
                        text = rule,
                        fontSize = 15.sp,
                        color = colorResource(R.color.fiord)
                    )
                }
            }
        }
    }
}
