/*
 * Composes the screen body inside a constraint layout scope supplied by CreateTeamStateContent.
 * Each pass resets the scope and creates four references in a fixed order. It then places a
 * toolbar, a banner shown only while zalleDexState is Success and, once videosState is Success, a
 * column with category tabs and a horizontal pager above a next button. Callback objects that
 * depend on inputs are remembered in the composer's slots and rebuilt only when their keys change.
 * After composing, the scope's helper hash is compared with the value taken before the reset.
 */
package app.createteam.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import tabcontent.TabContentSingletons
import tabs.CategoryTabs
import teamsubmit.SubmitState
import toolbar.AppToolbar

internal class CreateTeamContent2(private val layoutScope: ConstraintLayoutScope, private val onBack: () -> Unit, private val onSelect: (ZalleDex) -> Unit, private val zalleDexState: State<*>, private val viewModel: CreateTeamViewModel, private val activity: Activity, private val navController: NavController) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Composer, p2: Int) {
        // The infix calls group left to right, so this reads ((p2 and 11) xor 2) == 0, which holds
        // just when p2 and 11 equals 2. For example, p2 = 2 can skip, while p2 = 3 gives 1 and
        // composes.
        if ((p2 and 11 xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Read before reset() so the check at the end can tell whether this pass changed the
            // scope's helpers.
            val helpersHashCode: Int = layoutScope.helpersHashCode
            layoutScope.reset()
            p1.startReplaceableGroup(1884630503)
            // The references are destructured in order as top bar, banner, pager column and next
            // button; swapping the component calls would attach constraints to the wrong child.
            val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = layoutScope.createRefs()
            val topBarRef: ConstrainedLayoutReference = refs.component1()
            val bannerRef: ConstrainedLayoutReference = refs.component2()
            val pagerRef: ConstrainedLayoutReference = refs.component3()
            val nextButtonRef: ConstrainedLayoutReference = refs.component4()
            val companion = Modifier
            val topBarModifier: Modifier = with(layoutScope) { companion.fillMaxWidth(1.0f).constrainAs(topBarRef, TopBarConstraints) }
            var `value`: String = stringResource(R.string._tube_11, p1)
            p1.startReplaceableGroup(1157296644)
            // Rebuilt only when p1.changed(onSelect) reports a change or the slot holds the Composer.a_2.b
            // marker. Otherwise the earlier instance is reused.
            val backChanged: Boolean = p1.changed(onSelect)
            // On the first pass the slot holds Composer.Empty, so a BackAction is created and
            // stored. Later passes reuse it until onSelect changes, which keeps the toolbar's
            // callback argument stable between passes.
            var backAction: Any? = p1.rememberedValue()
            if (backChanged || backAction == Composer.Empty) {
                backAction = BackAction(onSelect)
                p1.updateRememberedValue(backAction)
            }
            p1.endReplaceableGroup()
            AppToolbar.render(
                    false,
                    `value`,
                    topBarModifier,
                    backAction as () -> Unit,
                    0L,
                    0.0f,
                    false,
                    null,
                    OpenHelpAction(activity),
                    p1,
                    0,
                    241
            )
            // Every p1.startReplaceableGroup(...) here is closed by a p1.endReplaceableGroup() on each path, including when the banner
            // is skipped. Keep them paired when adding branches.
            p1.startReplaceableGroup(1241588193)
            // The banner and its two remembered values exist only while zalleDexState is Success;
            // in any other state the surrounding group opens and closes empty.
            if (zalleDexState.value is ViewState.Success<*>) {
                p1.startReplaceableGroup(1157296644)
                val topBarChanged: Boolean = p1.changed(topBarRef)
                var bannerConstraints: Any? = p1.rememberedValue()
                if (topBarChanged || bannerConstraints == Composer.Empty) {
                    bannerConstraints = BelowTopBarConstraints(topBarRef)
                    p1.updateRememberedValue(bannerConstraints)
                }
                p1.endReplaceableGroup()
                // Remembered values come back as Any?, so they are cast to function types; the
                // @Suppress on invoke silences these unchecked casts.
                val bannerModifier: Modifier = with(layoutScope) { companion.constrainAs(bannerRef, bannerConstraints as Function1<Any?, Unit>) }
                p1.startReplaceableGroup(1157296644)
                val selectChanged: Boolean = p1.changed(onSelect)
                var bannerAction: Any? = p1.rememberedValue()
                if (selectChanged || bannerAction == Composer.Empty) {
                    bannerAction = BannerClickAction(onSelect)
                    p1.updateRememberedValue(bannerAction)
                }
                p1.endReplaceableGroup()
                CreateTeamComponents.infoBanner(bannerModifier, bannerAction as () -> Unit, null, p1, 0, 4)
            }
            p1.endReplaceableGroup()
            // Collection starts with null, so on the first pass videosState is not Success.
            // Neither the pager column nor the next button is composed until a Success value
            // arrives.
            val videosState = viewModel.videosState.collectAsStateWithLifecycle(null, p1, 7)
            if (videosState.value is ViewState.Success<*>) {
                // The same pagerState drives both CategoryTabs and HorizontalPager, so the
                // selected tab and the visible page come from one state.
                val pagerState: PagerState = rememberPagerState(0, p1, 0)
                val pagerBaseModifier: Modifier = companion.fillMaxWidth(1.0f)
                p1.startReplaceableGroup(511388516)
                // Kotlin's or on Booleans evaluates both sides, so both references are checked and
                // recorded on every pass; a short-circuit would skip the second check whenever the
                // first reported a change.
                val refsChanged: Boolean = p1.changed(bannerRef) or p1.changed(nextButtonRef)
                var pagerConstraints: Any? = p1.rememberedValue()
                if (refsChanged || pagerConstraints == Composer.Empty) {
                    pagerConstraints = PagerConstraints(bannerRef, nextButtonRef)
                    p1.updateRememberedValue(pagerConstraints)
                }
                p1.endReplaceableGroup()
                val columnModifier: Modifier = with(layoutScope) { pagerBaseModifier.constrainAs(pagerRef, pagerConstraints as Function1<Any?, Unit>) }
                // These calls emit a column layout node by hand. The groups opened from here are
                // closed in reverse order after the pager, with endNode between them.
                p1.startReplaceableGroup(-483455358)
                val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1)
                p1.startReplaceableGroup(-1323940314)
                val density = p1.consume(LocalDensity) as Density
                val layoutDirection = p1.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = p1.consume(LocalViewConfiguration) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(columnModifier)
                if (p1.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(nodeFactory)
                } else {
                    p1.useNode()
                }
                p1.disableReusing()
                // Updater.set writes a value to the node only on insertion or when it differs from
                // the last one stored.
                Updater<ComposeUiNode>(p1).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(p1).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(p1).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                p1.enableReusing()
                val columnUpdater = SkippableUpdater<ComposeUiNode>(p1)
                columnContent.invoke(columnUpdater, p1, 0)
                p1.startReplaceableGroup(2058660585)
                p1.startReplaceableGroup(-1865330385)
                CategoryTabs.render(pagerState, viewModel.categories, null, TabContentSingletons.tabLabel, TabClickAction, false, p1, 24640, 36)
                // The page count is viewModel.categories.size, the same list given to the tabs;
                // with an empty list the pager has no pages.
                HorizontalPager(
                        viewModel.categories.size,
                        null,
                        pagerState,
                        false,
                        0.0f,
                        null,
                        Alignment.Top,
                        null,
                        null,
                        false,
                        composableLambda(p1, 564837108, PagerPageContent(viewModel, videosState, navController)) as Function4<Any?, Any?, Any?, Any?, Unit>,
                        p1,
                        1572864,
                        6,
                        954
                )
                p1.endReplaceableGroup()
                p1.endReplaceableGroup()
                p1.endNode()
                p1.endReplaceableGroup()
                p1.endReplaceableGroup()
                // Collected only inside the videos Success branch; while submitState equals
                // SubmitState.Loading, the next button gets true as its first argument.
                val submitState = viewModel.submitState.collectAsStateWithLifecycle(null, p1, 7)
                CreateTeamComponents.nextButton(
                        submitState.value == SubmitState.Loading,
                        stringResource(R.string.next, p1),
                        with(layoutScope) { companion.constrainAs(nextButtonRef, BottomBarConstraints) },
                        SaveAndNavigateToPreviewAction(navController, viewModel),
                        SubmitStateHandler(submitState, viewModel, navController),
                        p1,
                        0
                )
            }
            // Closes the group opened right after reset(); it sits outside the videos branch, so
            // it runs whatever videosState holds.
            p1.endReplaceableGroup()
            // The constraint helpers changed while composing, so the layout has to be measured again.
            if (layoutScope.helpersHashCode != helpersHashCode) {
                // CreateTeamStateContent supplies onHelpersChanged, the second element of the pair
                // it builds, as this parameter.
                onBack()
            }
        }
    }
}
