/*
 * Lays out one lazy list item inside a box-like node that carries the offsetModifier nested scroll
 * connection, then composes content there with the LazyStateHolder as its scope. It differs from
 * LazyGridItemContent only in calling b rather than a on itemScope. Change bits decide whether the
 * whole body can be skipped; when it cannot, the start and end calls must stay paired in reverse
 * order.
 */
package lazygrid

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

import kotlin.jvm.internal.Lambda

// Item lambda: lays out one item with the offset connection applied and calls content for it.
class LazyGridItemWrapper(
    @JvmField val offsetModifier: ScrollOffsetModifier,
    @JvmField val content: (ItemScope, Int, Composer, Int) -> Unit,
    @JvmField val state: LazyStateHolder,
    @JvmField val changed: Int
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        // When the caller gave no bits in 0xe, the composer compares itemScope with its remembered
        // value: 4 means changed, 2 means same.
        var flags = if ((changedFlags and 0xe) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x70) == 0) {
            // Index gets 32 or 16 in bits 0x70 in the same way, unless the caller already filled
            // them.
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // For example, a caller passing 0x80 with both arguments unchanged gives flags 0x80 or 2
        // or 16 = 146, and when the composer is skipping, the body is left untouched.
        if ((flags and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = itemScope.b(Modifier.nestedScroll(offsetModifier, null), 1.0f).wrapContentSize()
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val factory = ComposeUiNode.Constructor
            val boxContent = materializerOf(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a node is created from the factory; later passes reuse the node
            // already in the slot table.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Measure policy, density, layout direction and view configuration are written to the
            // node only when they differ from the stored values.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val update = SkippableUpdater<ComposeUiNode>(composer)
            (boxContent as ComposableLambdaImpl).invoke(update, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // content receives the item's index bits together with bits 0x380 of the stored
            // changed value.
            content(state, index, composer, (flags and 0x70) or (changed and 0x380))
            // These four end calls mirror the starts above, innermost first; any mismatch breaks
            // the composer's group bookkeeping.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
