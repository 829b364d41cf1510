/*
 * Lays out one list row inside a ConstraintLayout. The item's icon is vertically centered, its
 * name sits just right of the icon, and a divider is pinned to the bottom. The row's geometry
 * lives in the small constraint objects passed to constrainAs, not in this function.
 */
package app.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

@Composable
internal fun ConstraintLayoutScope.ItemRowContent(
    item: MoreListItemData,
) {
    val (icon, title, divider) = createRefs()
    Image(
        painter = painterResource(id = item.iconRes),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(icon, ConstrainToParent)
            .padding(horizontal = 16.dp),
    )
    val name = item.name
    Text(
        text = name,
        modifier = Modifier
            .constrainAs(title, remember(icon) { ConstrainToAnchor(icon) })
            .padding(vertical = 24.dp),
        color = ColorTokens.onSurface,
        fontSize = 16.sp,
    )
    // The padding comes before constrainAs in the chain, so it insets the divider within its
    // constrained bounds.
    Divider(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .constrainAs(divider, ConstrainToParentBottom),
    )
}
