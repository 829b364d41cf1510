package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import n0.j5_2
import n0.v5_2
import kotlin.jvm.internal.Lambda

class CategoryScaffoldContent(
    private val viewModel: CategoryViewModel,
    private val fabScope: wu.e0_2,
    private val sheetState: j5_2,
    private val contentScope: wu.e0_2,
    private val onBack: (Boolean) -> Unit,
    private val flags: Int,
) : Lambda<Unit>(2), (s0.h_2, Int) -> Unit {
    /**
     * The scaffold is bypassed only when the masked flags equal 2 and x() is true.
     */
    override fun invoke(composer: s0.h_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.C()
        } else {
            val scaffoldState = v5_2.c(composer)
            // fabScope reaches only the FAB content and contentScope only the list, so the two may
            // be different scopes; flags passes through unchanged.
            v5_2.a(null, scaffoldState, CategoryComposableSingletons.topBarContent, null, null,
                    z0.c_2.a(composer, 417369833, CategoryScreenContent(viewModel, fabScope, sheetState)),
                    0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    z0.c_2.a(composer, 109888607, CategoryListContent(viewModel, sheetState, contentScope, onBack, flags)),
                    composer, 196992, 12582912, 131033)
        }
    }
}
