/*
 * Draws a full-width prompt row over the bcgBrush background: a star-team icon tinted with
 * textColor, the given text at 12 sp semibold, and, when the badge is shown, a white pill-shaped
 * "Pick" label. ZalveLixPrompt works directly on the Composer. It folds changed and changed1 into
 * one dirty mask per parameter and skips the whole body when every input is unchanged. Otherwise
 * it emits a single row node whose children are the icon and the texts. Group starts and ends must
 * stay paired in the order written, and the scope returned at the end re-runs the function with
 * the same arguments on recomposition.
 */
package app.sysavan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import androidx.compose.ui.text.font.FontWeight

fun ZalveLixPrompt(
    modifier: Modifier,
    text: String,
    bcgBrush: Brush,
    textColor: Long,
    showBadge: Boolean,
    composer: Composer, changed: Int, changed1: Int
) {
    // changed gives each parameter three bits from bit 1 upward: modifier 1–3, text 4–6, bcgBrush
    // 7–9, textColor 10–12, showBadge 13–15. Bit 0 forces recomposition.
    var dirty = changed
    var badgeVisible = showBadge
    val currentComposer = composer.startRestartGroup(-816521402)
    // Bit 1..16 of changed1 mark parameters left at their default
    if (changed1 and 1 != 0) {
        // A defaulted modifier is recorded as static (6 in its slot), so it can never stop the
        // body from being skipped.
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        // When the caller supplied no state (slot is 0), the composer compares modifier with its
        // last value: 4 means different, 2 means same. The blocks below repeat this pattern,
        // shifted left three bits per parameter.
        dirty = (if (currentComposer.changed(modifier)) 4 else 2) or changed
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (currentComposer.changed(text)) 32 else 16
    }
    if (changed1 and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (currentComposer.changed(bcgBrush)) 256 else 128
    }
    if (changed1 and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (currentComposer.changed(textColor)) 2048 else 1024
    }
    // Kept in a variable because the default for showBadge is applied only inside the composing
    // branch, after the skip test.
    val defaultShowBadge = changed1 and 16
    if (defaultShowBadge != 0) {
        dirty = dirty or 24576
    } else if (57344 and changed == 0) {
        dirty = dirty or if (currentComposer.changed(badgeVisible)) 16384 else 8192
    }
    // The mask keeps the low and high bit of each slot plus bit 0. The body is skipped only if it
    // equals 9362 (2+16+128+1024+8192), meaning every slot is same (001) or static (011) and there
    // is no force. For example, text marked different (010) leaves its slot at 0 and forces a
    // redraw.
    if (dirty and 46811 != 9362 || !currentComposer.skipping) {
        if (defaultShowBadge != 0) {
            // A defaulted showBadge hides the badge whatever value was passed.
            badgeVisible = false
        }
        val rowModifier = modifier.fillMaxWidth(1.0f).background(bcgBrush).padding(16f, 12f)
        currentComposer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer)
        currentComposer.startReplaceableGroup(-1323940314)
        val density = currentComposer.consume(LocalDensity)
        val layoutDirection = currentComposer.consume(LocalLayoutDirection)
        val viewConfiguration = currentComposer.consume(LocalViewConfiguration)
        val nodeFactory = ComposeUiNode.Constructor
        val rowContent = materializerOf(rowModifier)
        if (currentComposer.applier !is Applier<*>) {
            invalidApplier()
        }
        currentComposer.startReusableNode()
        // The first composition creates the row node; later passes reuse the node already at this
        // position.
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeFactory)
        } else {
            currentComposer.useNode()
        }
        currentComposer.disableReusing()
        // Each Updater.set writes its value into the node only when the node is new or the value
        // differs from the one remembered.
        Updater<ComposeUiNode>(currentComposer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(currentComposer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(currentComposer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(currentComposer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        currentComposer.enableReusing()
        val rowUpdater = SkippableUpdater<ComposeUiNode>(currentComposer)
        // Materializes rowModifier onto the node before the children are emitted.
        rowContent(rowUpdater, currentComposer, 0)
        currentComposer.startReplaceableGroup(2058660585)
        currentComposer.startReplaceableGroup(-2090925982)
        Icon(
            painterResource(com.drabetia.prod.R.drawable.ic_pick_star_team, currentComposer),
            "Pick star team", null, textColor, currentComposer, (dirty and 0x1c00) or 0x38, 4
        )
        val modifierCompanion = Modifier
        if (!(1.0f > 0.0)) {
            val message = "invalid weight " + 1.0f + "; must be greater than zero"
            throw IllegalArgumentException(message.toString())
        }
        val layoutWeight = e0.d1_2(1.0f, true)
        modifierCompanion.then(layoutWeight)
        val spacing = 8f
        val textModifier = layoutWeight.padding(start = spacing)
        val fontSize = 12.sp
        val textWeight = FontWeight.SemiBold
        val shifted = dirty shr 3
        // After shifting dirty right by 3, text's bits 4–6 land in Text's first slot (0xe) and
        // textColor's bits 10–12 land in its color slot (0x380). 0x30c00 marks fontSize and
        // fontWeight as static.
        Text(
            text, textModifier, textColor, fontSize, null, textWeight, 0L, null, null, 0L, 0, false, 0, null, null,
            currentComposer, (shifted and 0xe) or 0x30c00 or (shifted and 0x380), 0, 32720
        )
        if (badgeVisible) {
            // The Int overload of RoundedCornerShape takes a percentage, so 100 gives fully
            // rounded ends. There are 8 units of padding on each side of "Pick".
            val badgeModifier = modifierCompanion.background(Color.White, RoundedCornerShape(100)).padding(
                start = spacing, end = spacing
            )
            val badgeFontSize = 12.sp
            Text(
                "Pick", badgeModifier, ColorTokens.pickColor, badgeFontSize, null, textWeight, 0L, null, null, 0L, 0,
                false, 0, null, null, currentComposer, 199686, 0, 32720
            )
        }
        // These close, in reverse order, the two content groups, the row node, and the groups
        // opened before the node.
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
        currentComposer.endNode()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
    } else {
        currentComposer.skipToGroupEnd()
    }
    // The result is null when nothing read during this pass can trigger a restart; in that case no
    // restart lambda is registered.
    val scopeUpdate = currentComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // The possibly defaulted badge value is captured, but changed1 is passed on as well, so on
        // restart a defaulted showBadge is again treated as false.
        val restartShowBadge = badgeVisible
        scopeUpdate.updateScope(
            object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                override operator fun invoke(composer: Composer, force: Int) {
                    // OR-ing in 1 sets the force bit, so the restarted call recomposes instead of
                    // skipping.
                    ZalveLixPrompt(
                        modifier,
                        text,
                        bcgBrush,
                        textColor,
                        restartShowBadge,
                        composer, updateChangedFlags(changed or 1), changed1
                    )
                }
            }
        )
    }
}
