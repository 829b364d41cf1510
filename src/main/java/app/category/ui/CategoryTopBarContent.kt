package app.category.ui

import android.content.Context
import app.theme.ColorTokens
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda

class CategoryTopBarContent(
    private val viewModel: CategoryViewModel,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : Lambda<Unit>(2), (s0.h_2, Int) -> Unit {
    /**
     * Builds a full-width row with the secondary button, a 20 spacer and the primary button, in
     * that order.
     */
    override fun invoke(composer: s0.h_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.C()
        } else {
            val companion = d1.g_2.a_2.l
            val rowModifier = androidx.activity.u_2.B(e0.x1_2.j(companion, 1.0f), 16f)
            // Emits the row layout node that holds both buttons
            composer.e(693286680)
            val measurePolicy = e0.q1_2.a(e0.d_2.b, d1.a_2.a_3.j, composer)
            composer.e(-1323940314)
            val density = composer.R(androidx.compose.ui.platform.f1_2.e_4)
            val layoutDirection = composer.R(androidx.compose.ui.platform.f1_2.k_3)
            val viewConfiguration = composer.R(androidx.compose.ui.platform.f1_2.p_3)
            val constructor = x1.g_2.a_2.b_4
            val materializer = v1.v_2.b(rowModifier)
            // Throws unless z() is an s0.d_2, so the row is never emitted into any other kind.
            if (composer.z() !is s0.d_2) {
                androidx.activity.q_2.q()
                throw NullPointerException()
            }
            composer.w()
            if (composer.n()) {
                composer.r(constructor)
            } else {
                composer.H()
            }
            composer.y()
            s0.r2_2.b(composer, measurePolicy, x1.g_2.a_2.e_4)
            s0.r2_2.b(composer, density, x1.g_2.a_2.d_4)
            s0.r2_2.b(composer, layoutDirection, x1.g_2.a_2.f)
            val skippableUpdate = androidx.activity.t_2.a(composer, viewConfiguration, x1.g_2.a_2.g, composer)
            materializer(skippableUpdate, composer, 0)
            composer.e(2058660585)
            val rowScope = e0.t1_2.a
            composer.e(168228208)
            val secondaryAction = SecondaryButtonAction(viewModel)
            // Both buttons pass the same 1.0 and true to rowScope.b and share the 40 height, so
            // they are sized alike.
            val secondaryWeight = rowScope.b(companion, 1.0f, true)
            val buttonHeight = 40f
            val secondaryModifier = e0.x1_2.l(secondaryWeight, buttonHeight)
            val accent = ColorTokens.accent
            // Only the secondary button gets the 1-wide accent border and the white-and-accent
            // colours; the primary passes null in those slots.
            val border = m.b_2.a(1f, accent)
            val buttonDefaults = n0.d1_2.a
            val white = i1.v_2.e
            n0.f1_2.a(secondaryAction, secondaryModifier, false, null, null, null, border, buttonDefaults.a(white, accent, 0L, composer, 6, 12), null,
                    z0.c_2.a(composer, -1295814784, SecondaryButtonLabel(context)), composer, 805330944, 300)
            // Keeps a 20 gap between the two buttons.
            androidx.activity.u_2.i(e0.x1_2.s(companion, 20f), composer, 6)
            val primaryModifier = e0.x1_2.l(rowScope.b(companion, 1.0f, true), buttonHeight)
            n0.f1_2.a(PrimaryButtonAction(viewModel, onConfirm), primaryModifier, false, null, null, null, null, null, null,
                    z0.c_2.a(composer, -770366487, PrimaryButtonLabel(context)), composer, 805330944, 492)
            bv.q_2.c(composer)
        }
    }
}
