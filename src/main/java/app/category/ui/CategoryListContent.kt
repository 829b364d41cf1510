package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import n0.j5_2
import kotlin.jvm.internal.Lambda

class CategoryListContent(
    private val viewModel: CategoryViewModel,
    private val sheetState: j5_2,
    private val scope: wu.e0_2,
    private val onBack: (Boolean) -> Unit,
    flags: Int,
) : Lambda<Unit>(3), (e0.j1_2, s0.h_2, Int) -> Unit {
    override fun invoke(padding: e0.j1_2, composer: s0.h_2, changed: Int) {
        // Only when the low bits of changed are zero does it add 4 if padding changed, or 2 if it
        // did not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.Q(padding)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.x()) {
            composer.C()
        } else {
            val modifier = androidx.activity.u_2.A(d1.g_2.a_2.l, padding)
            // Remembers the adapter as long as the callback stays the same
            composer.e(1157296644)
            val callbackChanged = composer.Q(onBack)
            var adapter: Any? = composer.f()
            // A new adapter is stored only when onBack differs or nothing is remembered yet;
            // otherwise the stored instance is reused.
            if (callbackChanged || adapter === s0.h_2.a_2.b) {
                adapter = BooleanCallbackAdapter(onBack)
                composer.I(adapter)
            }
            composer.M()
            CategoryContent(modifier, viewModel, sheetState, scope, adapter as (Boolean) -> Unit, composer, 4672, 0)
        }
    }
}
