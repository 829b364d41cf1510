package app.category.ui

import android.content.Context
import app.theme.ColorTokens
import com.drabetia.category.ui.CategoryViewModel
import n0.g7_2
import n0.w3_2
import kotlin.jvm.internal.Lambda

class CategoryLayoutContent(
    private val layoutScope: v2.r_2,
    private val onHelpersChanged: () -> Unit,
    private val onIconClick: () -> Unit,
    flags: Int,
    private val viewModel: CategoryViewModel,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : Lambda<Unit>(2), (s0.h_2, Int) -> Unit {
    override fun invoke(composer: s0.h_2, changed: Int) {
        if (((changed and 0xb) xor 2) == 0 && composer.x()) {
            composer.C()
        } else {
            // The value is read before building, so a change to layoutScope.b during this pass
            // triggers onHelpersChanged once at the end.
            val helpersHashCode = layoutScope.b
            layoutScope.k()
            // Both holders are taken from viewModel only while their slots are empty, so a later
            // reassignment of those viewModel properties is not picked up here.
            var rememberedCategory: Any? = androidx.activity.p_2.a(composer, 1087382944, -492369756)
            val empty = s0.h_2.a_2.b
            if (rememberedCategory === empty) {
                rememberedCategory = viewModel.activeCategory
                composer.I(rememberedCategory)
            }
            composer.M()
            val activeCategory = rememberedCategory as s0.y0_2
            composer.e(-492369756)
            var rememberedSubCategory: Any? = composer.f()
            if (rememberedSubCategory === empty) {
                rememberedSubCategory = viewModel.activeSubCategory
                composer.I(rememberedSubCategory)
            }
            composer.M()
            val activeSubCategory = rememberedSubCategory as s0.y0_2
            val refs = layoutScope.j()
            val panelRef = refs.a()
            val listRef = refs.b()
            val buttonBarRef = refs.c()
            val iconRef = refs.d()
            val companion = d1.g_2.a_2.l
            val iconModifier = layoutScope.h(e0.x1_2.v(companion, null, 3), iconRef, IconConstraints)
            composer.e(1157296644)
            val iconClickChanged = composer.Q(onIconClick)
            var iconAction: Any? = composer.f()
            // Each callback and constraint block is rebuilt only when a captured input changes;
            // otherwise the stored instance is reused across passes.
            if (iconClickChanged || iconAction === empty) {
                iconAction = IconClickAction(onIconClick)
                composer.I(iconAction)
            }
            composer.M()
            w3_2.a(iconAction as () -> Unit, iconModifier, false, null, CategoryComposableSingletons.iconContent, composer, 24576, 12)
            composer.e(1157296644)
            val iconRefChanged = composer.Q(iconRef)
            var panelConstraints: Any? = composer.f()
            if (iconRefChanged || panelConstraints === empty) {
                panelConstraints = SidePanelConstraints(iconRef)
                composer.I(panelConstraints)
            }
            composer.M()
            g7_2.a(e0.x1_2.s(e0.x1_2.g(layoutScope.h(companion, panelRef, panelConstraints as (v2.c_2) -> Unit)), 148f), null, ColorTokens.panelBackground, 0L, null, 0.0f,
                    z0.c_2.a(composer, 1565702364, SidePanelContent(context, activeCategory)), composer, 1572864, 58)
            val white = i1.v_2.e
            val listBackground = m.a_2.r(companion, white, i1.m0_2.a)
            composer.e(511388516)
            // The non-short-circuit or makes Q run for both refs on every pass, even when the
            // first already reports true.
            val refsChanged = composer.Q(iconRef) or composer.Q(panelRef)
            var listConstraints: Any? = composer.f()
            if (refsChanged || listConstraints === empty) {
                listConstraints = ListConstraints(iconRef, panelRef)
                composer.I(listConstraints)
            }
            composer.M()
            g7_2.a(layoutScope.h(listBackground, listRef, listConstraints as (v2.c_2) -> Unit), null, 0L, 0L, null, 0.0f,
                    z0.c_2.a(composer, -962454189, ListContent(context, activeCategory, viewModel, activeSubCategory)), composer, 1572864, 62)
            g7_2.a(layoutScope.h(e0.x1_2.j(companion, 1.0f), buttonBarRef, ButtonBarConstraints), null, white, 0L, null, 20f,
                    z0.c_2.a(composer, -1116227244, CategoryTopBarContent(viewModel, context, onConfirm)), composer, 1769856, 26)
            composer.M()
            if (layoutScope.b != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
