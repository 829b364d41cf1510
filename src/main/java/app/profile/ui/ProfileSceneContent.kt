/*
 * Composes the profile screen in a ConstraintLayout scope by driving the Composer directly. It
 * builds a Column holding an inner ConstraintLayout for ProfileConstraintContent and a LazyColumn
 * of paged transaction history, plus ProfileFooter for a logged-out user. The outer scope is reset
 * and its refs are recreated on each pass, while the inner layout keeps its Measurer, scope and
 * remeasure flag in remembered slots. Every group start must pair with its end in this order.
 */
package app.profile.ui

import account.ProfileData
import android.app.Activity
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import com.drabetia.profile.details.ProfileActivityViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import model.TransactionHistoryItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import result.UiState as ViewState
import util.ConstraintScopeHolder
import util.MeasurerHolder
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ProfileSceneContent(val constraintScope: ConstraintLayoutScope,
                          val onRecompose: Function0<Unit>,
                          val viewModel: ProfileActivityViewModel,
                          val viewState: State<*>,
                          val onRefresh: Function0<Unit>,
                          val mode: Int,
                          val navigationHandler: ProfileData,
                          val activity: Activity) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // changed masked with 0xb equals 2 only when no parameter is reported changed. For
        // example, changed = 2 gives 2 xor 2 = 0, so the group is skipped if the composer allows;
        // changed = 0 gives 2, so it composes again.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Saved before reset, so the end of this block can tell whether this pass changed the
            // scope's helpers.
            val previousHelpersHashCode = constraintScope.helpersHashCode
            // reset clears the scope's state from the previous pass before refs are created again.
            constraintScope.reset()
            val tempConstraintScope = constraintScope
            composer.startReplaceableGroup(2095738703)
            // Only the first two refs are used: ref1 for the Column and ref2 for the footer.
            val constRefs = tempConstraintScope.createRefs()
            val ref1 = constRefs.component1()
            val ref2 = constRefs.component2()
            val modifier = androidx.compose.ui.Modifier
            // The no-op block leaves ref1 without constraints from this code.
            val columnModifier = with(tempConstraintScope) { modifier.constrainAs(ref1, NoOpConstraintBlock.instance) }

            // Column holding the transaction list
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.materializerOf(columnModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            val updater = androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer)
            skippableContent.invoke(updater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1351239995)

            // Inner ConstraintLayout with its remembered measurer, scope and remeasure flag
            composer.startReplaceableGroup(-270266960)
            composer.startReplaceableGroup(-3687241)
            // Each remembered slot holds Composer.Empty on first composition. In that case the
            // matching Holder's create supplies the value; on later passes the stored one is
            // reused.
            val cachedMeasurer = composer.rememberedValue()
            val empty = Composer.Empty
            val measurer = (if (cachedMeasurer === empty) MeasurerHolder.create(composer) else cachedMeasurer) as Measurer
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            val cachedScope = composer.rememberedValue()
            val layoutScope = (if (cachedScope === empty) ConstraintScopeHolder.create(composer) else cachedScope) as ConstraintLayoutScope
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            var remeasureRequested = composer.rememberedValue()
            // The flag starts false and is stored with updateRememberedValue, so the same
            // MutableState survives recompositions.
            if (remeasureRequested === empty) {
                remeasureRequested = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequested)
            }
            composer.endReplaceableGroup()
            val measureResult = v2.p_2.b(layoutScope, remeasureRequested as MutableState<Boolean>, measurer, composer)
            // The pair's first element becomes the inner layout's measure policy. The second is
            // handed to ProfileConstraintContent as onHelpersChanged.
            val layoutPolicy = measureResult.first as androidx.compose.ui.layout.MeasurePolicy
            val onHelpersChanged = measureResult.second as Function0<Unit>
            // The semantics block attaches the Measurer as design info. The content is wrapped in
            // a keyed composable lambda, so its identity stays stable between passes.
            androidx.compose.ui.layout.MultiMeasureLayout(
                modifier.semantics(false, SemanticsBlockAction(measurer)),
                androidx.compose.runtime.internal.composableLambda(
                    composer, -819890231, true,
                    ProfileConstraintContent(layoutScope, onHelpersChanged, viewModel, onRefresh, mode, navigationHandler, activity)
                ) as Function2<Composer, Int, Unit>,
                layoutPolicy, composer, 48, 0
            )
            composer.endReplaceableGroup()

            // viewState must hold a ViewState.Success whose data is a Flow when this runs; any
            // other value throws ClassCastException here or on the next line.
            val success = viewState.value as ViewState.Success<*>
            val pagingItems = (success.data as Flow<*>).collectAsLazyPagingItems(composer) as androidx.paging.compose.LazyPagingItems<TransactionHistoryItem>
            val fillWidth = modifier.fillMaxWidth(1.0f)
            // 16 dp is used for both the side and top padding. Bottom padding is 0 dp when logged
            // in and 64 dp otherwise, the same condition that adds ProfileFooter.
            val horizontalPadding = 16f
            androidx.compose.foundation.lazy.LazyColumn(
                fillWidth.padding(horizontal = horizontalPadding.dp)
                    .padding(bottom = (if (viewModel.isLoggedIn()) 0f else 64f).dp)
                    .padding(top = horizontalPadding.dp),
                null, null, false, null, null, null, false, TransactionListContent(pagingItems), composer, 0, 254
            )
            // These ends close, innermost first, the groups and node opened above. Each must pair
            // with its start, or the slot table goes out of step between passes.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // ProfileFooter is composed only for a logged-out user, pinned to the parent's bottom
            // through ref2.
            if (!viewModel.isLoggedIn()) {
                ProfileFooter.show(with(tempConstraintScope) { modifier.constrainAs(ref2, ConstraintPlaceholderLink.instance) }, null, composer, 0, 2)
            }
            composer.endReplaceableGroup()
            // onRecompose runs only when the helpers hash differs from the value saved before
            // reset.
            if (constraintScope.helpersHashCode != previousHelpersHashCode) {
                onRecompose()
            }
        }
    }
}
