/*
 * Three back-navigation app bars built on the Material TopAppBar, each showing a white back arrow
 * that calls onBackPressed and a bold single-line title drawn with AppText, imported here as Text.
 * ColoredTopAppBar and TopAppBar take a background colour and elevation. TopAppBarWithTrailing
 * uses a fixed 84dp height and adds caller-supplied trailing content on the right.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

@Composable
fun ColoredTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {
    // The Material bar lays its content out in a row, so a Box filling that row is used to let
    // each child pick its own alignment.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // Back button pinned to the start, title centered across the whole bar
        Box(modifier = Modifier.fillMaxSize()) {
            // Aligning to CenterStart keeps the button at the leading edge whatever the title's
            // length.
            IconButton(onClick = { onBackPressed() }, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    tint = Color.White,
                    contentDescription = "ArrowBack"
                )
            }
            // With one line and ellipsis, a title wider than the Box is cut with an ellipsis.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun TopAppBarWithTrailing(
    title: String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    // Without a backgroundColor or elevation argument, this bar uses the Material defaults.
    TopAppBar(modifier = modifier.height(84.dp)) {
        // The padding comes before clickable, so only the arrow's own bounds take taps, not the
        // padded area around it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 30.dp)
                .clickable { onBackPressed() }
        )
        // Row children with a weight are measured after the unweighted ones, and the leftover
        // width is split 2.5:1 between the title and the Spacer. For example, 350dp left over
        // gives the title 250dp and the Spacer 100dp.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .padding(bottom = 30.dp)
                .weight(2.5f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1
        )
        Spacer(modifier = Modifier.weight(1f))
        // Each child carries the same 30dp bottom padding, so in the vertically centred row all
        // content sits about 15dp above the bar's middle.
        Row(modifier = Modifier.padding(bottom = 30.dp)) {
            trailingContent()
        }
    }
}

@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {

    // The local TopAppBar needs title and onBackPressed, so this call with a trailing content
    // lambda resolves to the Material TopAppBar.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        IconButton(
            onClick = { onBackPressed() },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    tint = Color.White,
                    contentDescription = "ArrowBack"
                )
            }
        )
        // The 8dp start padding spaces the title from the button just before it in the row.
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
