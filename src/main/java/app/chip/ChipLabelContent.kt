/*
 * Composes the body of a constraint layout as a callable that takes a Composer and a change-flags
 * integer. It emits an optional header, a top spacer, an uppercased title, a row holding a divider
 * between two drawn boxes, a subtitle, an uppercased caption and a bottom spacer. Each constrained
 * child gets its constraint lambda from a remembered slot, and that lambda is rebuilt only when
 * the references it depends on report a change. The row is emitted by hand as a layout node with a
 * row measure policy and the ambient density, layout direction and view configuration. The scope
 * is reset before the children are declared, and its helper hash is compared afterwards to decide
 * whether to call content.
 */
package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.widgets.AppText as Text

/**
 * Content of a constraint layout: header, spacers, title, caption, a divider row and a subtitle.
 * Calls [content] when the helper constraints of [scope] changed while composing.
 */
class ChipLabelContent(
    val scope: ConstraintLayoutScope,
    val content: () -> Unit,
    val bottomMargin: Boolean,
    val horizontalMargin: Float,
    val title: String,
    val titleColor: Long,
    val titleBackgroundColor: Long,
    val titleTypography: FontWeight,
    val titleTextAlign: Int,
    val interiorMargin: Float,
    val subtitle: String,
    val subtitleColor: Long,
    val subtitleBackgroundColor: Long,
    val subtitleTypography: FontWeight,
    val caption: String,
    val spacing: Float,
    val iconSize: Long,
    headerHeight: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Runs one composition pass of the layout body, with the change bits of the arguments passed
     * in i.
     */
    override fun invoke(composer: Composer, i: Int) {
        // When the masked change bits report no changed input and the composer permits skipping,
        // the previous output is kept and nothing below runs.
        if (((i and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Captured before reset so that it can be compared after the children are declared; only a
        // differing hash triggers content.
        val previousHelpersHashCode = scope.helpersHashCode
        // Resets the scope before any reference is created, so the refs and helpers below are
        // produced afresh on each pass.
        scope.reset()
        with(scope) {
            composer.startReplaceableGroup(1247608144)
            // The bottom spacer ref is used by the title, row, subtitle and caption constraints
            // before the bottom spacer is composed, which works because every ref exists before
            // any child is placed.
            val (topSpacerRef, bottomSpacerRef, titleRef, captionRef, dividerRowRef, subtitleRef, headerRef) =
                createRefs()
            val barrier = b()

            composer.startReplaceableGroup(-1569096269)
            // The header appears only when bottomMargin is true; the enclosing replaceable group
            // keeps the slot layout consistent whether or not it is emitted.
            if (bottomMargin) {
                ChipHeader(Modifier.wrapContentSize().constrainAs(headerRef, HeaderConstraints), composer, 0)
            }
            composer.endReplaceableGroup()

            // The top spacer's height comes from horizontalMargin, and it spans the full width.
            Spacer(
                Modifier.height(horizontalMargin).fillMaxWidth().constrainAs(topSpacerRef, TopSpacerConstraints),
                composer,
                0
            )

            // Title
            val titleModifier = Modifier.wrapContentSize()
            // The title constraints lambda is rebuilt only when either spacer ref changed or the
            // slot is still empty on first composition; otherwise the stored instance is reused.
            composer.startReplaceableGroup(511388516)
            val titleInvalid = composer.changed(topSpacerRef) or composer.changed(bottomSpacerRef)
            var titleConstraints = composer.rememberedValue()
            if (titleInvalid || titleConstraints === Composer.Empty) {
                titleConstraints = TitleConstraints(topSpacerRef, bottomSpacerRef)
                composer.updateRememberedValue(titleConstraints)
            }
            composer.endReplaceableGroup()
            // The remembered value comes back untyped, so it is cast to the ConstrainScope
            // receiver lambda that constrainAs expects.
            @Suppress("UNCHECKED_CAST")
            val titleConstrained =
                titleModifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit)
            // The flags argument repacks bit ranges of titleTextAlign. For titleTextAlign = 0x10,
            // only the shl 12 term survives: 0x10 shl 12 = 0x10000, which lies within 0x70000,
            // while the other two terms mask to 0.
            Text(
                title.uppercase(),
                titleConstrained,
                titleColor,
                titleBackgroundColor,
                null,
                titleTypography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                ((titleTextAlign shr 18) and 0x380) or (titleTextAlign and 0x1c00) or
                    ((titleTextAlign shl 12) and 0x70000),
                0,
                32720
            )

            // Divider row
            val rowModifier = Modifier.fillMaxWidth(interiorMargin)
            // The row depends on the barrier as well as both spacers, so a change to any of the
            // three rebuilds its constraints.
            composer.startReplaceableGroup(1618982084)
            val rowInvalid = composer.changed(barrier) or composer.changed(topSpacerRef) or
                composer.changed(bottomSpacerRef)
            var rowConstraints = composer.rememberedValue()
            if (rowInvalid || rowConstraints === Composer.Empty) {
                rowConstraints = DividerRowConstraints(barrier, topSpacerRef, bottomSpacerRef)
                composer.updateRememberedValue(rowConstraints)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val rowConstrained = rowModifier.constrainAs(dividerRowRef, rowConstraints as ConstrainScope.() -> Unit)
            val verticalAlignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            // Children of the row are packed from the start and centred vertically.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // These composition locals are read here so that they can be written onto the row node
            // below.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val materializer = materializerOf(rowConstrained)
            // Emitting a node needs an Applier; when there is none, invalidApplier is called and
            // the method ends by throwing.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the factory; on recomposition the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Reusing is switched off while the four node properties are set, then switched back
            // on before the modifier is materialized.
            composer.disableReusing()
            // Updater.set writes each value into the node when inserting or when it differs from
            // the stored one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val skippableUpdater = SkippableUpdater<ComposeUiNode>(composer)
            // Applies the constrained row modifier to the node through the skippable updater.
            materializer(skippableUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-647209620)
            // The inset and segment size are fixed for every call; only iconSize varies the
            // drawers between passes.
            val dividerInset = Dp(6f)
            val segmentSize = Dp(3f)

            composer.startReplaceableGroup(511388516)
            // iconSize is wrapped as a Color only for the change check, and the same raw value is
            // handed to the drawer.
            val startInvalid = composer.changed(segmentSize) or composer.changed(Color(iconSize.toULong()))
            var startDrawer = composer.rememberedValue()
            if (startInvalid || startDrawer === Composer.Empty) {
                startDrawer = StartSegmentDrawer(segmentSize, iconSize)
                composer.updateRememberedValue(startDrawer)
            }
            composer.endReplaceableGroup()
            // A drawer that has not changed keeps the same instance across passes, so this
            // modifier is rebuilt from the same object.
            Box(androidx.compose.ui.draw.a_2.a(Modifier, startDrawer as Function1<*, *>), composer, 0)

            // The divider gets a thickness of 1f and a transparent colour; its modifier comes from
            // the inset drawer remembered below.
            val dividerThickness = 1f
            composer.startReplaceableGroup(1157296644)
            val insetInvalid = composer.changed(dividerInset)
            var insetDrawer = composer.rememberedValue()
            if (insetInvalid || insetDrawer === Composer.Empty) {
                insetDrawer = DividerInsetDrawer(dividerInset)
                composer.updateRememberedValue(insetDrawer)
            }
            composer.endReplaceableGroup()
            Divider(
                androidx.compose.ui.draw.a_2.a(Modifier, insetDrawer as Function1<*, *>),
                Color.Transparent,
                dividerThickness,
                0f,
                composer,
                432,
                8
            )

            composer.startReplaceableGroup(511388516)
            val endInvalid = composer.changed(segmentSize) or composer.changed(Color(iconSize.toULong()))
            var endDrawer = composer.rememberedValue()
            if (endInvalid || endDrawer === Composer.Empty) {
                // Mirrors the start segment with the same size and iconSize inputs, so both ends
                // stay in step.
                endDrawer = EndSegmentDrawer(segmentSize, iconSize)
                composer.updateRememberedValue(endDrawer)
            }
            composer.endReplaceableGroup()
            Box(androidx.compose.ui.draw.a_2.a(Modifier, endDrawer as Function1<*, *>), composer, 0)
            // Closes the two inner groups, then the node, then the row's two outer groups, in
            // reverse order of opening; any other order would mismatch the slot table.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Subtitle
            composer.startReplaceableGroup(1618982084)
            // The subtitle also depends on dividerRowRef, so moving the row rebuilds the subtitle
            // constraints.
            val subtitleInvalid = composer.changed(topSpacerRef) or composer.changed(bottomSpacerRef) or
                composer.changed(dividerRowRef)
            var subtitleConstraints = composer.rememberedValue()
            if (subtitleInvalid || subtitleConstraints === Composer.Empty) {
                subtitleConstraints = SubtitleConstraints(topSpacerRef, bottomSpacerRef, dividerRowRef)
                composer.updateRememberedValue(subtitleConstraints)
            }
            composer.endReplaceableGroup()
            // The background comes before the padding in the chain, so the white fill also covers
            // the 4f horizontal padding.
            @Suppress("UNCHECKED_CAST")
            val subtitleModifier = Modifier.constrainAs(subtitleRef, subtitleConstraints as ConstrainScope.() -> Unit)
                .background(Color.White)
                .padding(horizontal = 4f)
            // For titleTextAlign = 0x100, shiftedFlags is 0 and (0x100 shr 3) and 0x1c00 is 0, so
            // only (0x100 shl 9) and 0x70000 = 0x20000 reaches the subtitle's flags.
            val shiftedFlags = titleTextAlign shr 21
            Text(
                subtitle,
                subtitleModifier,
                subtitleColor,
                subtitleBackgroundColor,
                null,
                subtitleTypography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                (shiftedFlags and 0xe) or (shiftedFlags and 0x380) or ((titleTextAlign shr 3) and 0x1c00) or
                    ((titleTextAlign shl 9) and 0x70000),
                0,
                32720
            )

            // Caption
            val captionModifier = Modifier.wrapContentSize()
            // The caption has the same spacer dependencies as the title, so the two are
            // invalidated together.
            composer.startReplaceableGroup(511388516)
            val captionInvalid = composer.changed(topSpacerRef) or composer.changed(bottomSpacerRef)
            var captionConstraints = composer.rememberedValue()
            if (captionInvalid || captionConstraints === Composer.Empty) {
                captionConstraints = CaptionConstraints(topSpacerRef, bottomSpacerRef)
                composer.updateRememberedValue(captionConstraints)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val captionConstrained =
                captionModifier.constrainAs(captionRef, captionConstraints as ConstrainScope.() -> Unit)
            // The caption reuses the title's colour, background, weight and flag packing, and
            // differs only in its text and ref.
            Text(
                caption.uppercase(),
                captionConstrained,
                titleColor,
                titleBackgroundColor,
                null,
                titleTypography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                ((titleTextAlign shr 18) and 0x380) or (titleTextAlign and 0x1c00) or
                    ((titleTextAlign shl 12) and 0x70000),
                0,
                32720
            )

            // Composed last, yet every constraint lambda above already refers to it through
            // bottomSpacerRef; its height comes from spacing.
            Spacer(
                Modifier.height(spacing).fillMaxWidth().constrainAs(bottomSpacerRef, BottomSpacerConstraints),
                composer,
                0
            )
            // Closes the group opened before createRefs.
            composer.endReplaceableGroup()
        }
        // content runs only when the helpers declared in this pass hash differently from those
        // before reset; an unchanged hash skips the call.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            content()
        }
    }
}
