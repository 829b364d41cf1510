/*
 * Lays out the home screen inside a ConstraintLayout scope that the caller supplies: a back-arrow
 * icon button, a fixed-width side panel, a main panel and an elevated bottom panel. The four
 * references are created together up front, so each constraint object can point at the icon or
 * side panel reference no matter which child is emitted first. The view model's menu and content
 * state feed the side and main panels. The view model and context go on to the main and bottom
 * panels, and the icon and search callbacks are passed through to their handlers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorTokens
import com.drabetia.betterhome.ui.BottomPanelConstraint
import com.drabetia.betterhome.ui.BottomPanelContent
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.IconButtonClickAction
import com.drabetia.betterhome.ui.IconButtonConstraint
import com.drabetia.betterhome.ui.MainPanelConstraint
import com.drabetia.betterhome.ui.MainPanelContent
import com.drabetia.betterhome.ui.SidePanelConstraint
import com.drabetia.betterhome.ui.SidePanelContent

@Composable
fun HomeScreenContent(
    scope: ConstraintLayoutScope,
    onFilterClicked: () -> Unit,
    onIconButtonClicked: () -> Unit,
    viewModel: HomeActivityBetterViewModel,
    context: Context,
    onSearchClicked: () -> Unit
) {
    with(scope) {
        // remember keeps the state object read on the first composition, so if the view model
        // later swaps in a new object this screen keeps using the old one.
        val menuState = remember { viewModel.menuState }
        val contentState = remember { viewModel.contentState }
        // The destructuring takes exactly four references, one for each child below.
        val (sidePanelRef, mainPanelRef, bottomPanelRef, iconRef) = createRefs()

        IconButton(
            onClick = IconButtonClickAction(onIconButtonClicked),
            modifier = Modifier.wrapContentSize().constrainAs(iconRef, IconButtonConstraint)
        ) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }

        // The side panel is constrained against iconRef and has a fixed 148 dp width, while
        // fillMaxHeight stretches it vertically.
        Surface(
            modifier = Modifier
                .constrainAs(sidePanelRef, SidePanelConstraint(iconRef))
                .fillMaxHeight()
                .width(148.dp),
            color = ColorTokens.Surface
        ) {
            SidePanelContent(context, menuState)
        }

        // The main panel's constraint takes both iconRef and sidePanelRef, so it is placed
        // relative to the icon and the side panel.
        Surface(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .constrainAs(mainPanelRef, MainPanelConstraint(iconRef, sidePanelRef))
        ) {
            MainPanelContent(menuState, context, viewModel, contentState)
        }

        // The bottom panel spans the full available width, and its 20 dp elevation casts a shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .constrainAs(bottomPanelRef, BottomPanelConstraint),
            color = Color.White,
            elevation = 20.dp
        ) {
            BottomPanelContent(viewModel, context, onSearchClicked)
        }
    }
}
