/*
 * Lays out the filter panel inside a ConstraintLayout: a close icon button, a fixed-height header,
 * a white filter list and an elevated button bar. The filter and sub-filter selections are read
 * from the view model once and handed to the header and list builders. The button bar gets the
 * view model and onApply. The header's constraints receive the close button's reference, and the
 * list's receive both the close button's and the header's.
 */
package app.category.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.category.ui.CategoryViewModel
import app.theme.ColorTokens.HeaderBackground as HeaderBackground

@Composable
internal fun ConstraintLayoutScope.CategoryFilterContent(
    onClose: () -> Unit,
    viewModel: CategoryViewModel,
    context: Context,
    onApply: () -> Unit,
) {
    // Without keys, remember keeps the objects read on first composition, so later reassignments
    // of these view-model properties are not seen by this layout.
    val filterSelection = remember { viewModel.filterSelection }
    val subFilterSelection = remember { viewModel.subFilterSelection }
    // The four references are destructured in order, and each is bound to exactly one child
    // through constrainAs.
    val (header, filterList, buttons, closeButton) = createRefs()

    IconButton(
        onClick = { onClose() },
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(closeButton, CloseButtonConstraints())
    ) {
        CloseIcon()
    }

    // The header height is fixed at 148 dp whatever the selection holds.
    Surface(
        modifier = Modifier
            .constrainAs(header, HeaderConstraints(closeButton))
            .fillMaxWidth()
            .height(148.dp),
        color = HeaderBackground,
        content = HeaderContent(context, filterSelection)
    )

    Surface(
        modifier = Modifier
            .background(Color.White)
            .constrainAs(filterList, FilterListConstraints(closeButton, header)),
        content = FilterListContent(context, filterSelection, viewModel, subFilterSelection)
    )

    // The 20 dp elevation draws the button bar's shadow over the list.
    Surface(
        modifier = Modifier
            .fillMaxWidth(1f)
            .constrainAs(buttons, ButtonsConstraints()),
        color = Color.White,
        elevation = 20.dp,
        content = FilterButtonsContent(viewModel, context, onApply)
    )
}
