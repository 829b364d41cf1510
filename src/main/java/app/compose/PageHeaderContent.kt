/*
 * Composable body that lays out one PopupData as a Box with a cropped, clickable image and
 * PopupDialogContent drawn over it. PageScaffold places it inside an elevated surface and passes
 * the same model and callbacks straight through. Clicking the image and the action inside
 * PopupDialogContent both hand model to onSelect, while onClose goes only to PopupDialogContent.
 * Composer groups are opened and closed in strict nested order, so any added start call needs a
 * matching end at the same depth.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.account.PopupData
import app.theme.ColorTokens.tagBackground as badgeBackground

class PageHeaderContent(private val model: PopupData, private val onClose: () -> Unit, private val modifierFlags: Int, private val onSelect: (PopupData) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits report nothing new and the composer may skip, the previous output
        // for this group is kept and no child is recomposed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box holding the image and the badge in its corner
            composer.startReplaceableGroup(733328855)
            val modifier = Modifier
            // TopStart alignment with propagateMinConstraints false places children at the
            // top-left and measures them with the Box's minimum size relaxed to zero.
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from the composition
            // locals here and written onto the node below, so a change to any of them updates the
            // Box.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, which is the first composition of this slot, a new layout node is
            // created; otherwise the node already in the slot tree is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each Updater.set writes to the node only when the value differs from the stored one,
            // so recompositions with equal values do no node work.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val updater = SkippableUpdater<ComposeUiNode>(composer)
            // Applies the materialized form of the Box modifier to the node; here that modifier is
            // the bare Modifier.
            skippableUpdate(updater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1787421363)
            val contentScale = ContentScale.Crop
            // aspectRatio is width divided by height, so a 90dp-wide image is laid out about 130dp
            // tall.
            val imageModifier = Modifier.aspectRatio(0.6923077f)
            composer.startReplaceableGroup(-492369756)
            // The value already stored in this slot is used when present; Composer.Empty means
            // nothing is stored yet, so a new one is produced.
            val remembered = composer.rememberedValue()
            val interactionSource = if (remembered == Composer.Empty) b0.s_2.a(composer) else remembered
            composer.endReplaceableGroup()
            // Passing null as the indication means clicks show no visual feedback; the click
            // handler is built from onSelect and model.
            val clickableModifier = imageModifier.clickable(interactionSource as MutableInteractionSource, null, onClick = ImageClickAction(onSelect, model))
            op.a_2.d(model.imageUrl, clickableModifier, null, null, null, d1.a_2.a_3.f, contentScale, null, 0.0f, null, null, null, 0, composer, 1769472, 0, 32668)
            // Clip comes before background so the badge colour fills only the rounded shape;
            // RoundedCornerShape(4) rounds each corner by 4 percent, and the 16dp bottom padding
            // sits outside that shape.
            val badgeModifier = e0.i_2(d1.a_2.a_3.i, false).padding(bottom = 16.dp).clip(RoundedCornerShape(4)).background(badgeBackground)
            val title = model.title
            val subtitle = model.subtitle
            // (modifierFlags shl 6) and 0xe000 moves bits 7 to 9 of modifierFlags into bits 13 to
            // 15 and drops the rest; for example 0x80 becomes 0x2000 and 0x3FF becomes 0xE000.
            PopupDialogContent(ArgumentAction(onSelect, model), title, subtitle, badgeModifier, onClose, composer, (modifierFlags shl 6) and 0xe000, 0)
            // Groups close in reverse order of opening: the two inner content groups, then the
            // node, then the two outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
