package app.sysavan

import androidx.compose.ui.platform.a2_2
import e0.q1_2
import e0.x1_2
import kotlin.jvm.internal.Lambda
import n0.x3_2
import s0.r2_2
import app.theme.ColorTokens
import app.ui.widgets.Text

/**
 * A full-width row with a star icon, weighted text and an optional "Pick" badge. showBadge falls
 * back to false when bit 16 of changed1 is set.
 */
fun ZalveLixPrompt(
    modifier: d1.g_2,
    text: String,
    bcgBrush: i1.p_2,
    textColor: Long,
    showBadge: Boolean,
    composer: s0.h_2, changed: Int, changed1: Int
) {
    var dirty = changed
    var badgeVisible = showBadge
    val currentComposer = composer.u(-816521402)
    // Bit 1..16 of changed1 mark parameters left at their default
    if (changed1 and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        dirty = (if (currentComposer.Q(modifier)) 4 else 2) or changed
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (currentComposer.Q(text)) 32 else 16
    }
    if (changed1 and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (currentComposer.Q(bcgBrush)) 256 else 128
    }
    if (changed1 and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (currentComposer.j(textColor)) 2048 else 1024
    }
    val defaultShowBadge = changed1 and 16
    if (defaultShowBadge != 0) {
        dirty = dirty or 24576
    } else if (57344 and changed == 0) {
        dirty = dirty or if (currentComposer.c(badgeVisible)) 16384 else 8192
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192, one fixed pattern per parameter slot. Any other pattern
    // in the 46811 mask runs the body.
    if (dirty and 46811 != 9362 || !currentComposer.x()) {
        if (defaultShowBadge != 0) {
            // Resolved here so that the restart below passes the defaulted value rather than the
            // argument.
            badgeVisible = false
        }
        val rowModifier = androidx.activity.u_2.C(m.a_2.q(x1_2.j(modifier, 1.0f), bcgBrush), 16f, 12f)
        currentComposer.e(693286680)
        val rowMeasurePolicy = q1_2.a(e0.d_2.b, d1.a_2.a_3.j, currentComposer)
        currentComposer.e(-1323940314)
        val density = currentComposer.R(androidx.compose.ui.platform.f1_2.e_4)
        val layoutDirection = currentComposer.R(androidx.compose.ui.platform.f1_2.k_3)
        val viewConfiguration = currentComposer.R(androidx.compose.ui.platform.f1_2.p_3)
        val nodeFactory = x1.g_2.a_2.b_4
        val rowContent = v1.v_2.b(rowModifier)
        if (currentComposer.z() !is s0.d_2) {
            androidx.activity.q_2.q()
        }
        currentComposer.w()
        if (currentComposer.n()) {
            currentComposer.r(nodeFactory)
        } else {
            currentComposer.H()
        }
        currentComposer.y()
        r2_2.b(currentComposer, rowMeasurePolicy, x1.g_2.a_2.e_4)
        r2_2.b(currentComposer, density, x1.g_2.a_2.d_4)
        r2_2.b(currentComposer, layoutDirection, x1.g_2.a_2.f)
        val rowUpdater = androidx.activity.t_2.a(currentComposer, viewConfiguration, x1.g_2.a_2.g, currentComposer)
        rowContent(rowUpdater, currentComposer, 0)
        x3_2.a(
            e8.c_2.b(currentComposer, 2058660585, -2090925982, com.drabetia.prod.R.drawable.ic_pick_star_team, currentComposer),
            "Pick star team", null, textColor, currentComposer, (dirty and 0x1c00) or 0x38, 4
        )
        val modifierCompanion = d1.g_2.a_2.l
        if (!(1.0f > 0.0)) {
            val message = androidx.appcompat.widget.z_2.a("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val layoutWeight = e0.d1_2(1.0f, true)
        modifierCompanion.W(layoutWeight)
        val spacing = 8f
        val textModifier = androidx.activity.u_2.F(layoutWeight, spacing, 0f, 0f, 0f, 14)
        val fontSize = a2.e_2.m(12)
        val textWeight = i2.b0_2.w_2
        // Moves the text slot (mask 112) down to 0xe and the textColor slot (mask 7168) down to
        // 0x380. For example, 32 becomes 4 and 2048 becomes 256.
        val shifted = dirty shr 3
        Text(
            text, textModifier, textColor, fontSize, null, textWeight, 0L, null, null, 0L, 0, false, 0, null, null,
            currentComposer, (shifted and 0xe) or 0x30c00 or (shifted and 0x380), 0, 32720
        )
        // The badge pads 8 on both sides and sits after the weighted text, so the text absorbs the
        // remaining width.
        if (badgeVisible) {
            val badgeModifier = androidx.activity.u_2.F(
                m.a_2.r(modifierCompanion, i1.v_2.e, k0.h_2.e(100)), spacing, 0f, spacing, 0f, 10
            )
            val badgeFontSize = a2.e_2.m(12)
            Text(
                "Pick", badgeModifier, ColorTokens.pickColor, badgeFontSize, null, textWeight, 0L, null, null, 0L, 0,
                false, 0, null, null, currentComposer, 199686, 0, 32720
            )
        }
        bv.q_2.c(currentComposer)
    } else {
        currentComposer.C()
    }
    val scopeUpdate = currentComposer.A()
    if (scopeUpdate != null) {
        // The restart reuses the captured arguments, sets bit 0 of changed and keeps changed1
        // unchanged. A defaulted badge therefore stays false on every rerun.
        val restartShowBadge = badgeVisible
        scopeUpdate.a(
            object : Lambda<Unit>(2), Function2<s0.h_2, Int, Unit> {
                override operator fun invoke(composer: s0.h_2, force: Int) {
                    ZalveLixPrompt(
                        modifier,
                        text,
                        bcgBrush,
                        textColor,
                        restartShowBadge,
                        composer, a2_2.s(changed or 1), changed1
                    )
                }
            }
        )
    }
}
