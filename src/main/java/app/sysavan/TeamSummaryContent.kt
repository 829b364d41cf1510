/*
 * Builds the body of a team summary card inside a ConstraintLayout scope. A header box holds the
 * team name, optional points, an optional action button and an optional "joined" label. Below it
 * come a total-videos figure, a vertical divider, and the captain and vice-captain items in a
 * horizontal chain. TeamSummaryContent keeps every input as a field. When invoked with a Composer,
 * it resets the scope, creates five references and attaches each element through constrainAs with
 * a remembered constraint block. The helper hash read before the reset is compared with the one at
 * the end, and onSelect runs only when they differ.
 */
package app.sysavan

import app.daltetia.MyTeamModel
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.contest3.namefy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight

/**
 * flags carries the caller's changed bits; only bits 7–9 are read, as the state of teamName.
 * isJoined switches colours for the header, the label and both player items.
 */
class TeamSummaryContent(
    val scope: ConstraintLayoutScope,
    val onSelect: () -> Unit,
    val isJoined: Boolean,
    val team: MyTeamModel,
    val showAction: Boolean,
    val onAction: () -> Unit,
    val flags: Int,
    val teamName: String,
    val points: String?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The test reads ((changed and 11) xor 2) == 0. For example, changed = 2 (composer same,
        // no force) with skipping on leads to a skip, while changed = 3 (force bit set)
        // recomposes.
        if (changed and 11 xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This must be read before reset so that the final comparison can tell whether this pass
        // produced different helpers.
        val optr = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(-118701832)
        // The references are used as follows: captain for the header box, vice for the
        // total-videos text, pointsRef for the divider, creditRef for the captain item and name
        // for the vice-captain item.
        val constraints = scope.createRefs()
        val captain = constraints.component1()
        val vice = constraints.component2()
        val pointsRef = constraints.component3()
        val creditRef = constraints.component4()
        val name = constraints.component5()
        val modifier = Modifier
        val bgBrush = if (isJoined) ColorTokens.joinedHeaderColor else ColorTokens.headerColor
        val mediumSpacing = 8f
        val matelement = with(scope) {
            // Only the top two corners are rounded, at 8 dp. The header spans the full width and
            // takes the height of its content.
            modifier.background(bgBrush, RoundedCornerShape(topStart = mediumSpacing.dp, topEnd = mediumSpacing.dp)).fillMaxWidth().wrapContentHeight().constrainAs(
                captain,
                TeamLayoutIdSemanticsHolder.instance
            )
        }

        // Header box
        composer.startReplaceableGroup(733328855)
        // Children are aligned TopStart, and minimum constraints are not passed on to them
        // (false).
        val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val localDensity = LocalDensity
        val density = composer.consume(localDensity)
        val localLayoutDirection = LocalLayoutDirection
        val layoutDirection = composer.consume(localLayoutDirection)
        val localViewConfiguration = LocalViewConfiguration
        val viewConfiguration = composer.consume(localViewConfiguration)
        val nodeFactory = ComposeUiNode.Constructor
        val boxContent = materializerOf(matelement)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // As for the row above, a node is created on first composition and reused afterwards. The
        // same pattern applies to the column node below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
        val setDensity = ComposeUiNode.SetDensity
        Updater<ComposeUiNode>(composer).set(density, setDensity)
        val setLayoutDirection = ComposeUiNode.SetLayoutDirection
        Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
        val setViewConfiguration = ComposeUiNode.SetViewConfiguration
        Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        val boxUpdater = SkippableUpdater<ComposeUiNode>(composer)
        boxContent(boxUpdater, composer, 0)
        // Everything up to the matching closing calls further down is content of the box: the
        // column, then the action button and the joined label, each as a separate child.
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1201190914)

        // Column with team name and points
        val center = d1.a_2.a_3.e
        val columnModifier = e0.i_2(center, false)
        modifier.then(columnModifier)
        val start = Alignment.Start
        val top = e0.d_2.f
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = columnMeasurePolicy(top, start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnDensity = composer.consume(localDensity)
        val columnLayoutDirection = composer.consume(localLayoutDirection)
        val columnViewConfiguration = composer.consume(localViewConfiguration)
        val columnContent = materializerOf(columnModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnDensity, setDensity)
        Updater<ComposeUiNode>(composer).set(columnLayoutDirection, setLayoutDirection)
        Updater<ComposeUiNode>(composer).set(columnViewConfiguration, setViewConfiguration)
        composer.enableReusing()
        val columnUpdater = SkippableUpdater<ComposeUiNode>(composer)
        columnContent(columnUpdater, composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-995406604)
        val nameFontSize = 16.sp
        val largeSpacing = 16f
        val smallSpacing = 4f
        // The name is inset 16 at the start and 4 at the top.
        val nameModifier = modifier.padding(start = largeSpacing, top = smallSpacing)
        val nameWeight = FontWeight.Bold
        Text(
            teamName, nameModifier, 0L, nameFontSize, null, nameWeight, 0L, null, null, 0L, 0, false, 0, null, null,
            composer, flags shr 6 and 0xe or 0x30c30, 0, 32724
        )
        composer.startReplaceableGroup(753419850)
        // Null, empty and whitespace-only points all hide this line.
        if (!points.isNullOrBlank()) {
            val pointsFontSize = 10.sp
            Text(
                stringResource(com.drabetia.prod.R.string._score_pts, arrayOf<Any>(points!!), composer),
                modifier.padding(start = largeSpacing, bottom = smallSpacing), 0L, pointsFontSize, null,
                nameWeight, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199728, 0, 32724
            )
        }
        // These close the points group, the column's two content groups, the column node, and the
        // column's two outer groups, in that order.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(753420520)
        // The action button is placed inside the box, after the column.
        if (showAction) {
            val bottomStart = d1.a_2.a_3.g
            val actionModifier = e0.i_2(bottomStart, false)
            modifier.then(actionModifier)
            composer.startReplaceableGroup(1157296644)
            // A new ActionClick is built only on first composition or when onAction differs from
            // the remembered value, so the button keeps the same click object across passes.
            val actionChanged = composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (actionChanged || onClick == Composer.Empty) {
                onClick = ActionClick(onAction)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // The default mask 12 makes IconButton use its own defaults for enabled and
            // interactionSource, so the false and null given here have no effect.
            IconButton(onClick as ActionClick, actionModifier, false, null, TeamSummarySingletons.trashIcon, composer, 24576, 12)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(188222166)
        // The joined label appears only for joined teams and uses joinedLabelColor.
        if (isJoined) {
            val labelColor = ColorTokens.joinedLabelColor
            val labelModifier = p7.m_2.a(
                androidx.compose.ui.draw.a_2.a(
                    modifier.padding(top = mediumSpacing, end = largeSpacing, bottom = mediumSpacing),
                    JoinedLabelDecoration.INSTANCE
                ).padding(horizontal = mediumSpacing).padding(vertical = 2f),
                "<this>", d1.a_2.a_3.g, false
            )
            // The label text is centred, 10 sp, normal weight.
            Text(
                stringResource(com.drabetia.prod.R.string._joined, composer), labelModifier, labelColor,
                10.sp, null, FontWeight.Normal, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, composer, 199680,
                0, 32464
            )
        }
        // These close the joined group, the box's two content groups, the box node and the box's
        // two outer groups; the action and label groups opened inside the box close before these.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        val totalVideosModifier = modifier.padding(start = 12f)
        composer.startReplaceableGroup(1157296644)
        // The constraint block is rebuilt only when pointsRef changes, so constrainAs receives the
        // same instance between passes.
        val totalVideosChanged = composer.changed(pointsRef)
        var totalVideosBlock = composer.rememberedValue()
        if (totalVideosChanged || totalVideosBlock == Composer.Empty) {
            totalVideosBlock = TotalVideosConstraints(pointsRef)
            composer.updateRememberedValue(totalVideosBlock)
        }
        composer.endReplaceableGroup()
        val totalVideosElement = with(scope) { totalVideosModifier.constrainAs(vice, totalVideosBlock as TotalVideosConstraints) }
        val secondaryText = ColorTokens.secondaryTextColor
        // The label and value come from the string resource and team.totalVideos. The value turns
        // highlightColor when joined; otherwise it shares the label's secondary colour.
        AdjustableText(
            totalVideosElement, secondaryText, stringResource(com.drabetia.prod.R.string._total_videos, composer),
            12.sp, team.totalVideos.toString(), largeSpacing,
            if (isJoined) ColorTokens.highlightColor else secondaryText, composer, 199680, 0
        )

        // The divider is 64 tall and 2 wide, and the same 2 is passed as its thickness.
        val dividerHeight = modifier.height(64f)
        val dividerWidth = 2f
        val dividerSize = dividerHeight.width(dividerWidth)
        composer.startReplaceableGroup(1618982084)
        // The non-short-circuit or makes every changed call run on each pass, so each of the three
        // references is recorded every time. With || a later key would go unrecorded whenever an
        // earlier one had changed.
        val dividerChanged = composer.changed(vice) or composer.changed(creditRef) or composer.changed(captain)
        var dividerBlock = composer.rememberedValue()
        if (dividerChanged || dividerBlock == Composer.Empty) {
            dividerBlock = DividerConstraints(vice, creditRef, captain)
            composer.updateRememberedValue(dividerBlock)
        }
        composer.endReplaceableGroup()
        val dividerElement = with(scope) { dividerSize.constrainAs(pointsRef, dividerBlock as DividerConstraints) }
        val highlight = ColorTokens.highlightColor
        // 384 marks the thickness as static. Default mask 8 leaves startIndent at its default.
        Divider(dividerElement, highlight, dividerWidth, 0f, composer, 384, 8)

        composer.startReplaceableGroup(511388516)
        // The captain's block is rebuilt when pointsRef or name changes.
        val captainChanged = composer.changed(pointsRef) or composer.changed(name)
        var captainBlock = composer.rememberedValue()
        if (captainChanged || captainBlock == Composer.Empty) {
            captainBlock = CaptainConstraints(pointsRef, name)
            composer.updateRememberedValue(captainBlock)
        }
        composer.endReplaceableGroup()
        val captainElement = with(scope) { modifier.constrainAs(creditRef, captainBlock as CaptainConstraints) }
        // A null captain name becomes "" before namefy, so the item always receives a string.
        val captainPoints = team.captain.points.toString()
        val captainName = (team.captain.name ?: "").namefy()
        // Both colour arguments become highlightColor when joined. The float argument is 0.6 when
        // joined and 1.0 otherwise. The vice-captain item below follows the same rules.
        PlayerItem(
            captainElement, captainPoints, captainName, ContestRole.Captain, 0, 0,
            if (isJoined) highlight else secondaryText,
            if (isJoined) highlight else ColorTokens.roleBackgroundColor,
            if (isJoined) 0.6f else 1.0f,
            false, 0, composer, 3072, 0, 1584
        )

        val viceModifier = modifier.padding(end = largeSpacing)
        composer.startReplaceableGroup(511388516)
        // The vice captain's block is keyed on creditRef and pointsRef, the captain item and the
        // divider.
        val viceChanged = composer.changed(creditRef) or composer.changed(pointsRef)
        var viceBlock = composer.rememberedValue()
        if (viceChanged || viceBlock == Composer.Empty) {
            viceBlock = ViceCaptainConstraints(creditRef, pointsRef)
            composer.updateRememberedValue(viceBlock)
        }
        composer.endReplaceableGroup()
        val viceElement = with(scope) { viceModifier.constrainAs(name, viceBlock as ViceCaptainConstraints) }
        val vicePoints = team.viceCaptain.points.toString()
        val viceName = (team.viceCaptain.name ?: "").namefy()
        PlayerItem(
            viceElement, vicePoints, viceName, ContestRole.ViceCaptain, 0, 0,
            if (isJoined) highlight else secondaryText,
            if (!isJoined) ColorTokens.roleBackgroundColor else highlight,
            if (isJoined) 0.6f else 1.0f,
            false, 0, composer, 3072, 0, 1584
        )

        // Horizontal chain over the four references
        val chainRefs = arrayOf<ConstrainedLayoutReference>(vice, pointsRef, creditRef, name)
        // The chain runs in array order: total videos, divider, captain, vice captain.
        val chainStyle = v2.a_2.d
        scope.a_5.add(v2.k_2(chainRefs, chainStyle))
        scope.g(16)
        // Each reference's hash code, in array order, goes to scope.g after 16, followed by the
        // style's hash. Reordering or replacing chain members changes the sequence passed.
        for (index in 0 until 4) {
            scope.g(chainRefs[index].hashCode())
        }
        scope.g(chainStyle.hashCode())

        // Closes the group opened right after the scope was reset. It must come after every
        // element so that all constrainAs calls fall inside it.
        composer.endReplaceableGroup()
        // Helpers changed during this pass
        if (scope.helpersHashCode != optr) {
            onSelect()
        }
    }
}
