/*
 * Renders a full-width row, padded by 16, that holds two buttons 40 high with a 20-wide spacer
 * between them. The row node is emitted by hand: a row measure policy, plus density, layout
 * direction and view configuration read from composition locals, are set on a ComposeUiNode, and
 * then the modifier is materialized. The first button is white with accent content and a 1-wide
 * accent border, runs SecondaryButtonAction and shows SecondaryButtonLabel. The second uses
 * default colors, runs PrimaryButtonAction with onConfirm and shows PrimaryButtonLabel.
 */
package app.category.ui

import android.content.Context
import app.theme.ColorTokens
import com.drabetia.category.ui.CategoryViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

class CategoryTopBarContent(
    private val viewModel: CategoryViewModel,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val rowModifier = companion.fillMaxWidth(1.0f).padding(16f)
            // Emits the row layout node that holds both buttons
            composer.startReplaceableGroup(693286680)
            // Start arrangement and top alignment lay the buttons out from the start edge, aligned
            // to the top.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // On first composition a fresh node is created; on later passes the existing node in
            // this slot is used.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Updater.set writes a property only when its value differs from the one stored for
            // this node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val skippableUpdate = SkippableUpdater<ComposeUiNode>(composer)
            // The materializer applies rowModifier to the node through the skippable updater
            // before the children are composed.
            materializer(skippableUpdate, composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowScope = e0.t1_2.a
            composer.startReplaceableGroup(168228208)
            // Neither button action is remembered, so both are rebuilt on each pass that is not
            // skipped.
            val secondaryAction = SecondaryButtonAction(viewModel)
            val secondaryWeight = rowScope.b(companion, 1.0f, true)
            val buttonHeight = 40f
            val secondaryModifier = secondaryWeight.height(buttonHeight)
            val accent = ColorTokens.accent
            val border = BorderStroke(1f, accent)
            val buttonDefaults = ButtonDefaults
            val white = Color.White
            Button(secondaryAction, secondaryModifier, false, null, null, null, border, buttonDefaults.buttonColors(white, accent, 0L, composer, 6, 12), null,
                    composableLambda(composer, -1295814784, SecondaryButtonLabel(context)), composer, 805330944, 300)
            Spacer(companion.width(20f), composer, 6)
            val primaryModifier = rowScope.b(companion, 1.0f, true).height(buttonHeight)
            Button(PrimaryButtonAction(viewModel, onConfirm), primaryModifier, false, null, null, null, null, null, null,
                    composableLambda(composer, -770366487, PrimaryButtonLabel(context)), composer, 805330944, 492)
            // These ends close, in reverse order, the two inner groups, the node and the two outer
            // groups opened above. Removing or reordering any of them would unbalance the
            // composer's group stack.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
