package app.category.ui

import android.content.Context
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda

class CategoryRouteContent(
    private val navController: u4.w,
    private val viewModel: CategoryViewModel,
    private val context: Context,
) : Lambda<Unit>(3), (u4.j_2, s0.h_2, Int) -> Unit {
    override fun invoke(entry: u4.j_2, composer: s0.h_2, changed: Int) {
        // The entry and changed flags are ignored, and a new ClearAndFinishAction is built on
        // every call.
        CategoryScreen(navController, viewModel, ClearAndFinishAction(context, viewModel), composer, 72)
    }
}
