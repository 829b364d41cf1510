/*
 * Lays out sub-categories as chips in a wrapping row. Tapping a chip builds an intent for that
 * sub-category's id through the view model's iGatewayCategory and passes it to onResult.
 */
package app.search.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.widgets.ChipItem
import com.drabetia.common.model.SubCategoryModel
import com.drabetia.uisearch.ui.SearchViewModel
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

@Composable
fun LazyItemScope.SubCategoriesItem(
    subCategories: List<SubCategoryModel>,
    viewModel: SearchViewModel,
    context: Context,
    onResult: ((intent: Intent) -> Unit),
) = FlowRow(
    modifier = Modifier.padding(start = 8.dp, end = 16.dp).fillMaxSize(),
    mainAxisSize = SizeMode.Wrap,
    mainAxisAlignment = MainAxisAlignment.Start,
) {
    subCategories.forEach {
        // A missing name or image URL is shown as an empty string, and a missing id is passed as
        // an empty string, so every sub-category still gets a chip.
        ChipItem(it.categoryName ?: "", it.imageUrl ?: "", onChipItemClicked = {
            val intent = viewModel.iGatewayCategory.buildSimpleIntent(context, it.id ?: "")
            onResult(intent)
        })
    }
}
