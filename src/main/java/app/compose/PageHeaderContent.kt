package app.compose

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.PopupData
import theme.badgeBackground

/**
 * Box with the clickable image and a badge; tapping either calls onSelect with model.
 */
class PageHeaderContent(private val model: PopupData, private val onClose: () -> Unit, private val modifierFlags: Int, private val onSelect: (PopupData) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body only when the changed flags masked by 0xb equal 2 and the composer
        // allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box holding the image and the badge in its corner
            composer.startReplaceableGroup(733328855)
            val modifier = Modifier
            val measurePolicy = e0.j_2.d(d1.a_2.a_3.b, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(androidx.compose.ui.platform.f1_2.e_4)
            val layoutDirection = composer.consume(androidx.compose.ui.platform.f1_2.k_3)
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.f1_2.p_3)
            val factory = x1.g_2.a_2.b_4
            val skippableUpdate = v1.v_2.b(modifier)
            // The node work below needs an Applier; without one this branch throws.
            if (composer.applier !is Applier<*>) {
                androidx.activity.q_2.q()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Creates the node on first insertion, otherwise reuses the existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            s0.r2_2.b(composer, measurePolicy, x1.g_2.a_2.e_4)
            s0.r2_2.b(composer, density, x1.g_2.a_2.d_4)
            s0.r2_2.b(composer, layoutDirection, x1.g_2.a_2.f)
            val updater = androidx.activity.t_2.a(composer, viewConfiguration, x1.g_2.a_2.g, composer)
            skippableUpdate(updater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1787421363)
            val contentScale = v1.f_2.a_2.b
            val imageModifier = androidx.activity.q_2.c(0.6923077f)
            composer.startReplaceableGroup(-492369756)
            val remembered = composer.rememberedValue()
            // Takes the remembered value when present; only an Empty slot gets a new one from
            // b0.s_2.a.
            val interactionSource = if (remembered == Composer.Empty) b0.s_2.a(composer) else remembered
            composer.endReplaceableGroup()
            // The image click passes the same model to onSelect as the badge action below.
            val clickableModifier = b0.r_2.c(imageModifier, interactionSource as d0.n_2, null, false, null, ImageClickAction(onSelect, model), 28)
            op.a_2.d(model.imageUrl, clickableModifier, null, null, null, d1.a_2.a_3.f, contentScale, null, 0.0f, null, null, null, 0, composer, 1769472, 0, 32668)
            val badgeModifier = m.a_2.s(androidx.activity.q_2.f(androidx.activity.u_2.F(e0.i_2(d1.a_2.a_3.i, false), 0.0f, 0.0f, 0.0f, 16f, 7), k0.h_2.e(4)), badgeBackground)
            val title = model.title
            val subtitle = model.subtitle
            // Only bits 7–9 of modifierFlags pass through; for example 0x3FF shifted by 6 gives
            // 0xFFC0, masked to 0xE000.
            PopupDialogContent(ArgumentAction(onSelect, model), title, subtitle, badgeModifier, onClose, composer, (modifierFlags shl 6) and 0xe000, 0)
            bv.q_2.c(composer)
        }
    }
}
