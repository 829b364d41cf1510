package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import n0.j5_2
import kotlin.jvm.internal.Lambda

class CategoryScreenContent(
    private val viewModel: CategoryViewModel,
    private val scope: wu.e0_2,
    private val sheetState: j5_2,
) : Lambda<Unit>(2), (s0.h_2, Int) -> Unit {
    override fun invoke(composer: s0.h_2, changed: Int) {
        // The FAB call is bypassed only when the masked flags equal 2 and x() returns true.
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.C()
        } else {
            CategoryFab(null, FabClickAction(viewModel, scope, sheetState), composer, 0, 1)
        }
    }
}
