/*
 * Click handler for a sub-category: when the shared response has metadata, it stores the entry's
 * title without spaces as selectedTitle and navigates to that entry's route; a null response or
 * null metadata makes the click do nothing.
 */
package app.category.ui

import androidx.navigation.NavHostController
import com.drabetia.category.ui.CategoryViewModel
import app.category2.CategoryDetailsResponse
import kotlin.jvm.internal.Ref

internal class SubCategoryClickHandler(
    private val state: Ref.ObjectRef<CategoryDetailsResponse?>,
    private val viewModel: CategoryViewModel,
    private val navigator: NavHostController
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        val response = state.element
        response?.metadata?.let { results ->
            val title = results[index].subCategoryTitle?.replace(" ", "") ?: ""
            viewModel.selectedTitle = title

            // For an entry with id 42 the route is "Sub_Category_Navigation/42".
            val navTarget = "Sub_Category_Navigation" + "/" + results[index].subCategoryId
            navigator.navigate(navTarget)
        }
    }
}
