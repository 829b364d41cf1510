/*
 * Composes a contest card in a ConstraintLayout scope: prize heading and amount, a fill bar with
 * spots-left and total-spots texts, a divider, a row of first-prize, user-count and
 * flexible-or-guaranteed labels, another divider, a my-teams heading, and a row with an add icon
 * then one chip per team. Each element's constraint block takes an earlier element's reference, is
 * cached in the composer's remembered slots and is applied with constrainAs. The two rows are
 * emitted as layout nodes directly. The scope is reset at the start of each pass, and a changed
 * helpers hash at the end triggers onLayoutChanged.
 */
package app.sysavan

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.components.AppDivider
import app.ui.widgets.AppText
import app.theme.ColorTokens
import com.drabetia.prod.R
import contest.content.MyContest
import contest.content.TeamParticipation
import kotlin.Function2
import kotlin.Unit

/**
 * Function object the constraint layout calls as its composable content; everything it shows comes
 * from the captured contest, context and scope, and the add icon's click is routed to onAddClick.
 */
internal class ContestInfoContent(
    private val constraintScope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val context: Context,
    private val contest: MyContest,
    private val onAddClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The infix calls bind left to right before the equality, so this skips only when (changed
        // and 0b1011) equals 0b0010 and the composer allows skipping; for example, changed 0b0110
        // masks to 0b0010 and can skip, while 0b0011 masks to 0b0011 and always recomposes.
        if ((changed and 0b1011 xor 0b0010) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is saved before reset so the comparison at the end can tell whether this
            // pass produced helpers different from the previous one.
            val helpersHash = constraintScope.helpersHashCode
            // Reset clears the scope's recorded constraints before new references are made, so
            // each recomposition rebuilds them instead of adding to the last pass.
            constraintScope.reset()
            composer.startReplaceableGroup(-1107323930)
            val refs = constraintScope.createRefs()
            // The ten references are taken in creation order and bound as follows: priceLabel to
            // the prize heading, priceValue to the prize amount, spotsLabel to the progress bar,
            // progress to the spots-left text, spotsText to the total-spots text, divider to the
            // top divider, teamsRow to the icon row, myTeamsText to the lower divider,
            // teamsChipRow to the my-teams heading and addIcon to the whole chip row.
            val priceLabel = refs.component1()
            val priceValue = refs.component2()
            val spotsLabel = refs.component3()
            val progress = refs.component4()
            val spotsText = refs.component5()
            val divider = refs.component6()
            val teamsRow = refs.component7()
            val myTeamsText = refs.component8()
            val teamsChipRow = refs.component9()
            val addIcon = refs.component10()
            // Prize heading placed by PrizeIconConstraints, a single block value that is not
            // rebuilt or cached per reference like the blocks below.
            IconLabel(
                with(constraintScope) { Modifier.constrainAs(priceLabel, PrizeIconConstraints) },
                R.drawable.ic_prize,
                stringResource(R.string._prize_pool, composer),
                composer,
                0,
                0,
            )
            val priceSize = 20.sp
            val priceColor = ColorTokens.prizePoolText
            val priceWeight = FontWeight.x
            // Joins the rupee symbol, resolved through the constructor's Context instead of
            // stringResource, with prizePool.
            val priceText =
                (
                    context.getString(R.string._rupee_symbol) +
                    contest.prizePool
                )
            // One 12 dp value serves as top padding for most elements and is passed twice to each
            // team chip.
            val spacing = 12.dp
            val priceValuePadding = Modifier.padding(top = spacing)
            // Cached-block pattern repeated below: the composer's next remembered slot is read,
            // and PrizeAmountConstraints is built only when priceLabel differs from the last pass
            // or the slot is still Composer.Empty on first composition; otherwise the same
            // instance goes to constrainAs again. All these groups share one key and are matched
            // by their position, so their order matters.
            composer.startReplaceableGroup(1157296644)
            val priceLabelChanged = composer.changed(priceLabel)
            var prizeAmountBlock = composer.rememberedValue()
            if (priceLabelChanged || prizeAmountBlock == Composer.Empty) {
                prizeAmountBlock = PrizeAmountConstraints(priceLabel)
                composer.updateRememberedValue(prizeAmountBlock)
            }
            composer.endReplaceableGroup()
            AppText(
                priceText,
                with(constraintScope) {
                    // The remembered value comes back untyped, hence the cast before constrainAs
                    // binds the prize amount to priceValue.
                    priceValuePadding.constrainAs(priceValue, prizeAmountBlock as (ConstrainScope) -> Unit)
                },
                priceColor,
                priceSize,
                null,
                priceWeight,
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
                199680,
                0,
                32720,
            )
            // Padded, full width and clipped to 4 dp corners, so the indicator's ends are drawn
            // rounded.
            val progressPadding = Modifier.padding(top = spacing).fillMaxWidth().clip(RoundedCornerShape(4.dp))
            composer.startReplaceableGroup(1157296644)
            val priceValueChanged = composer.changed(priceValue)
            var progressBarBlock = composer.rememberedValue()
            if (priceValueChanged || progressBarBlock == Composer.Empty) {
                progressBarBlock = ProgressBarConstraints(priceValue)
                composer.updateRememberedValue(progressBarBlock)
            }
            composer.endReplaceableGroup()
            val priceRightModifier =
                with(constraintScope) {
                    // The bar is bound to the spotsLabel reference, which the next two cached
                    // blocks take as their key.
                    progressPadding.constrainAs(spotsLabel, progressBarBlock as (ConstrainScope) -> Unit)
                }
            // Float division: 30 filled of 120 gives 0.25; with a totalSpots of zero the result is
            // Infinity or NaN instead of an exception.
            val percentage = contest.filledSpots.toFloat() / contest.totalSpots
            val progressColor = ColorTokens.progressIndicator
            val trackColor = ColorTokens.progressTrack
            // Determinate bar filled to that fraction, with the progress and track token colours.
            LinearProgressIndicator(
                percentage,
                priceRightModifier,
                progressColor,
                trackColor,
                0,
                composer,
                0,
                16,
            )
            val spotsLeftWeight = FontWeight.Normal
            val spotsLeftSize = 12.sp
            val spotsLeftColor = ColorTokens.spotsLeftText
            val spotsLeftTemplate = stringResource(R.string._spots_left, composer)
            // Fills the template's placeholder with spotsLeft using the default locale; a format
            // specifier that does not fit spotsLeft's type makes String.format throw.
            val spotsLeftText =
                String.format(
                    spotsLeftTemplate,
                    *arrayOf(contest.spotsLeft),
                )
            val spotsLeftPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            // Keyed on spotsLabel, the progress bar's reference, while the resulting block is
            // applied to the progress reference that holds the spots-left text.
            val spotsLabelChanged = composer.changed(spotsLabel)
            var spotsLeftBlock = composer.rememberedValue()
            if (spotsLabelChanged || spotsLeftBlock == Composer.Empty) {
                spotsLeftBlock = SpotsLeftConstraints(spotsLabel)
                composer.updateRememberedValue(spotsLeftBlock)
            }
            composer.endReplaceableGroup()
            AppText(
                spotsLeftText,
                with(constraintScope) {
                    spotsLeftPadding.constrainAs(progress, spotsLeftBlock as (ConstrainScope) -> Unit)
                },
                spotsLeftColor,
                spotsLeftSize,
                null,
                spotsLeftWeight,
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
                199680,
                0,
                32720,
            )
            val spotsRightSize = 12.sp
            val spotsRightColor = ColorTokens.secondaryText
            // The count and the localized suffix are joined with no separator, so totalSpots 120
            // yields "120" immediately followed by the suffix text.
            val spotsRightText =
                contest.totalSpots.toString() + stringResource(R.string._spots, composer)
            val spotsRightPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            // A second group keyed on the same spotsLabel; it holds its own slot, so
            // TotalSpotsConstraints and SpotsLeftConstraints are cached separately.
            val spotsLabelChangedAgain = composer.changed(spotsLabel)
            var totalSpotsBlock = composer.rememberedValue()
            if (spotsLabelChangedAgain || totalSpotsBlock == Composer.Empty) {
                totalSpotsBlock = TotalSpotsConstraints(spotsLabel)
                composer.updateRememberedValue(totalSpotsBlock)
            }
            composer.endReplaceableGroup()
            AppText(
                spotsRightText,
                with(constraintScope) {
                    spotsRightPadding.constrainAs(spotsText, totalSpotsBlock as (ConstrainScope) -> Unit)
                },
                spotsRightColor,
                spotsRightSize,
                null,
                spotsLeftWeight,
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
                199680,
                0,
                32720,
            )
            val dividerHeight = 2.dp
            val dividerColor = 0.dp
            val dividerPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            val progressChanged = composer.changed(progress)
            var topDividerBlock = composer.rememberedValue()
            if (progressChanged || topDividerBlock == Composer.Empty) {
                // Top divider block keyed on progress, the spots-left text's reference, and
                // applied to the divider reference.
                topDividerBlock = TopDividerConstraints(progress)
                composer.updateRememberedValue(topDividerBlock)
            }
            composer.endReplaceableGroup()
            // The constrained modifier is combined with TopDividerLayoutBlock through b_2.a before
            // the 2 dp divider receives it.
            AppDivider(
                androidx.compose.ui.layout.b_2.a(
                    with(constraintScope) {
                        dividerPadding.constrainAs(divider, topDividerBlock as (ConstrainScope) -> Unit)
                    },
                    TopDividerLayoutBlock,
                ),
                0L,
                dividerColor,
                dividerHeight,
                composer,
                3456,
                2,
            )
            val teamsRowAlignment = Alignment.CenterVertically
            val teamsRowArrangement = Arrangement.SpaceBetween
            val teamsRowPadding = Modifier.fillMaxWidth(1.0f).padding(top = 8.dp)
            composer.startReplaceableGroup(1157296644)
            val dividerChanged = composer.changed(divider)
            var teamsRowBlock = composer.rememberedValue()
            if (dividerChanged || teamsRowBlock == Composer.Empty) {
                // PriceLabelConstraintBlock centres the row between the parent's edges right below
                // the top divider; with fillMaxWidth the row covers that whole width.
                teamsRowBlock = PriceLabelConstraintBlock(divider)
                composer.updateRememberedValue(teamsRowBlock)
            }
            composer.endReplaceableGroup()
            val teamsRowModifier =
                with(constraintScope) {
                    teamsRowPadding.constrainAs(teamsRow, teamsRowBlock as (ConstrainScope) -> Unit)
                }
            // Row layout node for the prize, users and flexibility labels
            composer.startReplaceableGroup(693286680)
            // With SpaceBetween, the three labels land as first at the start edge, last at the end
            // edge and the middle one with equal gaps on both sides, all centred vertically.
            val teamsRowPolicy = rowMeasurePolicy(teamsRowArrangement, teamsRowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // These locals are written into the node below, so it measures with the current
            // density, layout direction and view configuration.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            // The same factory also builds the chip row's node later.
            val nodeFactory = ComposeUiNode.Constructor
            // materializerOf turns the row's modifier into a content function that applies the
            // modifier to the node once the node exists.
            val teamsRowContent = materializerOf(teamsRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on later passes useNode moves to the
            // existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Reuse is disabled while the properties are set; each Updater.set writes only when
            // inserting or when the value differs from the stored one.
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(teamsRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val teamsRowUpdater =
                SkippableUpdater<ComposeUiNode>(
                    composer,
                )
            // Applies the materialized modifier to the node through a skippable updater before the
            // children are composed.
            teamsRowContent(teamsRowUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1398235574)
            // A null first prize shows an empty label instead of leaving the slot out of the row.
            val firstPrize = contest.firstPrize
            IconLabel(
                null,
                R.drawable.ic_tournament_home_first,
                firstPrize ?: "",
                composer,
                0,
                1,
            )
            IconLabel(
                null,
                R.drawable.ic_users,
                contest.users.toString() + stringResource(R.string._users, composer),
                composer,
                0,
                1,
            )
            // isFlexible chooses icon and text together: the flexible icon with its label, or the
            // check-circle icon with the guaranteed label.
            IconLabel(
                null,
                if (contest.isFlexible) {
                    R.drawable.ic_flexible
                } else {
                    R.drawable.ic_check_circle
                },
                if (contest.isFlexible) {
                    stringResource(R.string._flexible, composer)
                } else {
                    stringResource(R.string._guaranteed, composer)
                },
                composer,
                0,
                1,
            )
            // Closing mirrors the opening in reverse: the two child groups, then the node, then
            // the two outer groups; any other order would corrupt the composer's group stack.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val bottomDividerPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            val teamsRowChanged = composer.changed(teamsRow)
            var bottomDividerBlock = composer.rememberedValue()
            if (teamsRowChanged || bottomDividerBlock == Composer.Empty) {
                // Lower divider block keyed on teamsRow, the icon row, and applied to myTeamsText,
                // which is the divider's reference.
                bottomDividerBlock = BottomDividerConstraints(teamsRow)
                composer.updateRememberedValue(bottomDividerBlock)
            }
            composer.endReplaceableGroup()
            AppDivider(
                androidx.compose.ui.layout.b_2.a(
                    with(constraintScope) {
                        bottomDividerPadding.constrainAs(myTeamsText, bottomDividerBlock as (ConstrainScope) -> Unit)
                    },
                    BottomDividerLayoutBlock,
                ),
                0L,
                dividerColor,
                dividerHeight,
                composer,
                3456,
                2,
            )
            val myTeamsLabel = stringResource(R.string._my_teams, composer)
            val myTeamsPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            val myTeamsTextChanged = composer.changed(myTeamsText)
            var myTeamsBlock = composer.rememberedValue()
            if (myTeamsTextChanged || myTeamsBlock == Composer.Empty) {
                // Heading block keyed on myTeamsText, the lower divider, and applied to
                // teamsChipRow.
                myTeamsBlock = MyTeamsConstraints(myTeamsText)
                composer.updateRememberedValue(myTeamsBlock)
            }
            composer.endReplaceableGroup()
            AppText(
                myTeamsLabel,
                with(constraintScope) {
                    myTeamsPadding.constrainAs(teamsChipRow, myTeamsBlock as (ConstrainScope) -> Unit)
                },
                spotsRightColor,
                0L,
                null,
                null,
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
                0,
                0,
                32760,
            )
            val chipRowPadding = Modifier.padding(top = spacing)
            composer.startReplaceableGroup(1157296644)
            val teamsChipRowChanged = composer.changed(teamsChipRow)
            var teamChipsBlock = composer.rememberedValue()
            if (teamsChipRowChanged || teamChipsBlock == Composer.Empty) {
                // Chip row block keyed on teamsChipRow, the heading, and applied to the addIcon
                // reference that is bound to the whole chip row.
                teamChipsBlock = TeamChipsConstraints(teamsChipRow)
                composer.updateRememberedValue(teamChipsBlock)
            }
            composer.endReplaceableGroup()
            val addChipModifier =
                with(constraintScope) {
                    chipRowPadding.constrainAs(addIcon, teamChipsBlock as (ConstrainScope) -> Unit)
                }
            // Row layout node for the add button and the team chips
            composer.startReplaceableGroup(693286680)
            // The second row repeats the node sequence of the first with its own policy and
            // locals; children are packed from the start and aligned to the top, so chips follow
            // the add icon in order.
            val teamsChipRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val chipRowDensity = composer.consume(LocalDensity)
            val chipRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val chipRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val teamsChipRowContent = materializerOf(addChipModifier)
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
            Updater<ComposeUiNode>(composer).set(teamsChipRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(chipRowDensity, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(chipRowLayoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(chipRowViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val teamsChipRowUpdater =
                SkippableUpdater<ComposeUiNode>(
                    composer,
                )
            teamsChipRowContent(teamsChipRowUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1388187009)
            // An unspecified tint leaves the add drawable in its own colours.
            val companionColor = Color.Unspecified
            val addIconShape = Modifier.wrapContentSize().clip(CircleShape)
            composer.startReplaceableGroup(1157296644)
            val onAddClickChanged = composer.changed(onAddClick)
            var addTeamClick = composer.rememberedValue()
            // The click wrapper is rebuilt only when the onAddClick instance changes, so clickable
            // receives a stable lambda across recompositions.
            if (onAddClickChanged || addTeamClick == Composer.Empty) {
                addTeamClick = AddTeamClick(onAddClick)
                composer.updateRememberedValue(addTeamClick)
            }
            composer.endReplaceableGroup()
            val addIconModifier = addIconShape.clickable(onClick = addTeamClick as () -> Unit)
            Icon(
                painterResource(R.drawable.ic_add, composer),
                null,
                addIconModifier,
                companionColor,
                composer,
                3128,
                0,
            )
            // One chip per team in list order, labelled with the team name; an empty list leaves
            // only the add icon in the row.
            contest.teams.forEachIndexed { index: Int, participation: TeamParticipation ->
                val chipTextColor = ColorTokens.secondaryText
                val chipTextSize = 10.sp
                PrimaryTabContainer(
                    ColorTokens.chipBackground,
                    participation.name,
                    spacing,
                    chipTextSize,
                    spacing,
                    chipTextColor,
                    composer,
                    28032,
                    0,
                )
            }
            jr.d_2.b(composer)
            // When the helpers hash differs from the one saved at the start, onLayoutChanged is
            // called; equal hashes mean no call.
            if (constraintScope.helpersHashCode != helpersHash) {
                onLayoutChanged.invoke()
            }
        }
    }
}
