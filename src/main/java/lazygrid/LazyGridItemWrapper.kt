package lazygrid

import androidx.activity.t_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.v2_2

import e0.j_2
import e0.x1_2

import kotlin.jvm.internal.Lambda

import s0.r2_2

import v1.v_2

// Item lambda: lays out one item with the offset connection applied and calls content for it.
class LazyGridItemWrapper(
    @JvmField val offsetModifier: ScrollOffsetModifier,
    @JvmField val content: (ItemScope, Int, s0.h_2, Int) -> Unit,
    @JvmField val state: LazyStateHolder,
    @JvmField val changed: Int
) : Lambda<Unit>(4), (f0.g_2, Int, s0.h_2, Int) -> Unit {

    override fun invoke(itemScope: f0.g_2, index: Int, composer: s0.h_2, changedFlags: Int) {
        // If bits 0xe are clear, itemScope gets 4 when Q returns true and 2 otherwise;
        // changedFlags 0 gives 4 or 2.
        var flags = if ((changedFlags and 0xe) == 0) {
            (if (composer.Q(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // Bits 0x70 are filled for index the same way, with 32 or 16.
        if ((changedFlags and 0x70) == 0) {
            flags = flags or (if (composer.i(index)) 32 else 16)
        }
        // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9; 146 is 2|16|128, so only that exact
        // pattern takes this branch.
        if ((flags and 0x2db) == 146 && composer.x()) {
            composer.C()
        } else {
            val modifier = x1_2.v(itemScope.b(r1.d_2.a(d1.g_2.a_2.l, offsetModifier, null), 1.0f), null, 3)
            composer.e(733328855)
            val measurePolicy = j_2.d(d1.a_2.a_3.b, false, composer)
            composer.e(-1323940314)
            val density = composer.R(f1_2.e_4) as r2.d_2
            val layoutDirection = composer.R(f1_2.k_3) as r2.n_2
            val viewConfiguration = composer.R(f1_2.p_3) as v2_2
            val factory = x1.g_2.a_2.b_4
            val boxContent = v_2.b(modifier)
            // Any other result from z() ends here with a NullPointerException.
            if (composer.z() !is s0.d_2) {
                androidx.activity.q_2.q()
                throw NullPointerException()
            }
            composer.w()
            if (composer.n()) {
                composer.r(factory)
            } else {
                composer.H()
            }
            composer.y()
            r2_2.b(composer, measurePolicy, x1.g_2.a_2.e_4)
            r2_2.b(composer, density, x1.g_2.a_2.d_4)
            r2_2.b(composer, layoutDirection, x1.g_2.a_2.f)
            val update = t_2.a(composer, viewConfiguration, x1.g_2.a_2.g, composer)
            (boxContent as z0.b_2).K(update, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // content gets the index bits from flags and bits 0x380 from changed; flags 0x20 with
            // changed 0x100 gives 0x120.
            content(state, index, composer, (flags and 0x70) or (changed and 0x380))
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()
        }
    }
}
