/*
 * Draws two full-width Material top app bars whose background color and elevation default to the
 * theme's primary surface and the standard app-bar elevation. The first can show a back arrow,
 * always shows a white single-line title that is cut off with an ellipsis, can show an edit icon,
 * and always shows a help icon. A weighted spacer pushes the edit and help icons to the right end.
 * The second shows only a back arrow and a title that fills the remaining width. Callers pass
 * click lambdas, and the optional ones do nothing by default.
 */
package app.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText

/**
 * The back arrow is shown unless showBackButton is false, and the edit icon appears only when
 * showEdit is true. The help icon is always drawn, so onHelp should be supplied even when the
 * other buttons are hidden.
 */
@Composable
fun TopAppBar(
    showBackButton: Boolean = true,
    title:String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {},
    containerColor: Color = MaterialTheme.colors.primarySurface,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    showEdit:Boolean = false,
    onEdit: () -> Unit = {},
    onHelp: () -> Unit = {}
) {
    // This call uses a backgroundColor argument, which the enclosing function doesn't declare.
    // Kotlin therefore resolves it to the imported Material TopAppBar rather than calling this
    // function again.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = containerColor,
        elevation = elevation,
        content = {
            if(showBackButton){
                // The callback is wrapped in a lambda, so the latest onBackPressed is invoked on
                // each tap.
                IconButton(onClick = { onBackPressed() }) {
                    // With a null contentDescription, the icon has no label for screen readers.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            AppText(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.weight(1F))
            if(showEdit){
                // The modifier order matters: clip comes before clickable so the ripple is
                // circular, and padding comes after clickable so the 12dp around the icon also
                // responds to touch.
                Icon(painter = painterResource(id = R.drawable.ic_edit_team_24dp),
                    contentDescription = null ,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = { onEdit() })
                        .padding(12.dp)
                )
            }

            Icon(painter = painterResource(id = R.drawable.ic_help_circle),
                contentDescription = null ,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = { onHelp() })
                    .padding(12.dp)
            )
        }
    )
}

/**
 * Unlike TopAppBar, onBackPressed has no default here, so every caller must supply a back action.
 * There are no edit or help icons.
 */
@Composable
fun TopAppBarBackOnly(
    title:String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    containerColor: Color = MaterialTheme.colors.primarySurface,
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // This resolves to the Material TopAppBar because of the backgroundColor argument, as in
    // TopAppBar.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = containerColor,
        elevation = elevation,
        content = {
            IconButton(onClick = { onBackPressed() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            AppText(
                text = title,
                modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
    )
}
