/*
 * Renders one circular chip per sub-category name. The chip whose name equals selectedState's
 * value gets the selected colour, and the others get the unselected colour. Tapping a chip runs
 * SetTagAction with the view model and that chip's name.
 */
package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import com.drabetia.category.ui.CategoryViewModel

@Composable
fun SubCategoryList(
    subCategories: List<String>,
    selectedState: State<String>,
    viewModel: CategoryViewModel
) {
    subCategories.forEach { item ->
        val backgroundColor = if (selectedState.value == item) {
            ColorTokens.chipSelected
        } else {
            ColorTokens.chipUnselected
        }
        Surface(
            modifier = Modifier
                .clickable(onClick = SetTagAction(viewModel, item))
                .padding(4.dp),
            shape = CircleShape,
            color = backgroundColor
        ) {
            CategoryNameItem(item)
        }
    }
}
