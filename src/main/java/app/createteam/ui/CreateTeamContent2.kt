package app.createteam.ui

import android.app.Activity
import androidx.compose.ui.platform.v2_2
import com.drabetia.prod.R
import com.drabetia.template.ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import s0.h_2
import s0.r2_2
import tabcontent.TabContentSingletons
import tabs.CategoryTabs
import teamsubmit.SubmitState
import toolbar.AppToolbar

/**
 * Places the toolbar, banner, pager and next button in a constraint scope. The banner needs league
 * config Success, while the pager and button need videos Success.
 */
internal class CreateTeamContent2(private val layoutScope: v2.r_2, private val onBack: () -> Unit, private val onSelect: (ZalleDex) -> Unit, private val zalleDexState: s0.m2_2<*>, private val viewModel: CreateTeamViewModel, private val activity: Activity, private val navController: u4.l_2) : Function2<h_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: h_2, p2: Int) {
        // Infix calls bind left to right, so this reads ((p2 and 11) xor 2) == 0, which is the
        // same as (p2 and 11) == 2.
        if ((p2 and 11 xor 2) == 0 && p1.x()) {
            p1.C()
        } else {
            // Captured before any child is composed. It is compared with layoutScope.b at the end
            // to detect changed constraint helpers.
            val helpersHashCode: Int = layoutScope.b
            layoutScope.k()
            p1.e(1884630503)
            // Refs are taken in a fixed order: top bar, banner, pager, next button. The constraint
            // lambdas below refer to them.
            val refs: v2.r_2.b_2 = layoutScope.j()
            val topBarRef: v2.f_2 = refs.a()
            val bannerRef: v2.f_2 = refs.b()
            val pagerRef: v2.f_2 = refs.c()
            val nextButtonRef: v2.f_2 = refs.d()
            val companion = d1.g_2.a_2.l
            val topBarModifier: d1.g_2 = layoutScope.h(e0.x1_2.j(companion, 1.0f), topBarRef, TopBarConstraints)
            var `value`: String = androidx.activity.u_2.J(R.string._tube_11, p1)
            p1.e(1157296644)
            // Rebuilt only when p1.Q(onSelect) reports a change or the slot holds the h_2.a_2.b
            // marker. Otherwise the earlier instance is reused.
            val backChanged: Boolean = p1.Q(onSelect)
            var backAction: Any? = p1.f()
            if (backChanged || backAction == h_2.a_2.b) {
                backAction = BackAction(onSelect)
                p1.I(backAction)
            }
            p1.M()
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
            // Every p1.e(...) here is closed by a p1.M() on each path, including when the banner
            // is skipped. Keep them paired when adding branches.
            p1.e(1241588193)
            if (zalleDexState.value is ViewState.Success<*>) {
                p1.e(1157296644)
                val topBarChanged: Boolean = p1.Q(topBarRef)
                var bannerConstraints: Any? = p1.f()
                if (topBarChanged || bannerConstraints == h_2.a_2.b) {
                    bannerConstraints = BelowTopBarConstraints(topBarRef)
                    p1.I(bannerConstraints)
                }
                p1.M()
                val bannerModifier: d1.g_2 = layoutScope.h(companion, bannerRef, bannerConstraints as Function1<Any?, Unit>)
                p1.e(1157296644)
                val selectChanged: Boolean = p1.Q(onSelect)
                var bannerAction: Any? = p1.f()
                if (selectChanged || bannerAction == h_2.a_2.b) {
                    bannerAction = BannerClickAction(onSelect)
                    p1.I(bannerAction)
                }
                p1.M()
                CreateTeamComponents.infoBanner(bannerModifier, bannerAction as () -> Unit, null, p1, 0, 4)
            }
            p1.M()
            val videosState = o4.b_2.a(viewModel.videosState, null, p1, 7)
            // Without videos Success, nothing but the toolbar and banner is placed: no tabs, pager
            // or next button.
            if (videosState.value is ViewState.Success<*>) {
                // The pager always starts on page 0.
                val pagerState: cm.h_2 = b5.b_2.b(0, p1, 0)
                val pagerBaseModifier: d1.g_2 = e0.x1_2.j(companion, 1.0f)
                p1.e(511388516)
                // Uses `or`, not ||, so both p1.Q calls run every time. The constraints are
                // rebuilt if either ref changed.
                val refsChanged: Boolean = p1.Q(bannerRef) or p1.Q(nextButtonRef)
                var pagerConstraints: Any? = p1.f()
                if (refsChanged || pagerConstraints == h_2.a_2.b) {
                    pagerConstraints = PagerConstraints(bannerRef, nextButtonRef)
                    p1.I(pagerConstraints)
                }
                p1.M()
                val columnModifier: d1.g_2 = layoutScope.h(pagerBaseModifier, pagerRef, pagerConstraints as Function1<Any?, Unit>)
                p1.e(-483455358)
                val columnPolicy: v1.j0_2 = e0.r_2.a(e0.d_2.d, d1.a_2.a_3.m, p1)
                p1.e(-1323940314)
                val density = p1.R(androidx.compose.ui.platform.f1_2.e_4) as r2.d_2
                val layoutDirection = p1.R(androidx.compose.ui.platform.f1_2.k_3) as r2.n_2
                val viewConfiguration = p1.R(androidx.compose.ui.platform.f1_2.p_3) as v2_2
                val nodeFactory = x1.g_2.a_2.b_4
                val columnContent: Function3<s0.z1_2<x1.g_2>, h_2, Int, Unit> = v1.v_2.b(columnModifier)
                // The column can only be emitted when p1.z() is an s0.d_2. Otherwise this throws
                // NullPointerException.
                if (p1.z() !is s0.d_2) {
                    androidx.activity.q_2.q()
                    throw NullPointerException()
                }
                p1.w()
                if (p1.n()) {
                    p1.r(nodeFactory)
                } else {
                    p1.H()
                }
                p1.y()
                r2_2.b(p1, columnPolicy, x1.g_2.a_2.e_4)
                r2_2.b(p1, density, x1.g_2.a_2.d_4)
                r2_2.b(p1, layoutDirection, x1.g_2.a_2.f)
                val columnUpdater = androidx.activity.t_2.a(p1, viewConfiguration, x1.g_2.a_2.g, p1)
                columnContent.invoke(columnUpdater, p1, 0)
                p1.e(2058660585)
                p1.e(-1865330385)
                // Tabs and pager both read viewModel.categories, so tab and page indices line up.
                // An empty list passes a page count of 0.
                CategoryTabs.render(pagerState, viewModel.categories, null, TabContentSingletons.tabLabel, TabClickAction, false, p1, 24640, 36)
                cm.b_2.a(
                        viewModel.categories.size,
                        null,
                        pagerState,
                        false,
                        0.0f,
                        null,
                        d1.a_2.a_3.j,
                        null,
                        null,
                        false,
                        z0.c_2.a(p1, 564837108, PagerPageContent(viewModel, videosState, navController)) as Function4<Any?, Any?, Any?, Any?, Unit>,
                        p1,
                        1572864,
                        6,
                        954
                )
                bv.q_2.c(p1)
                val submitState = o4.b_2.a(viewModel.submitState, null, p1, 7)
                // The first argument is true only while submitState is SubmitState.Loading. A
                // click stores the draft and navigates to "PreviewTeam".
                CreateTeamComponents.nextButton(
                        submitState.value == SubmitState.Loading,
                        androidx.activity.u_2.J(R.string.next, p1),
                        layoutScope.h(companion, nextButtonRef, BottomBarConstraints),
                        SaveAndNavigateToPreviewAction(navController, viewModel),
                        SubmitStateHandler(submitState, viewModel, navController),
                        p1,
                        0
                )
            }
            p1.M()
            // The constraint helpers changed while composing, so the layout has to be measured again.
            if (layoutScope.b != helpersHashCode) {
                // onBack here is the onHelpersChanged callback passed in from
                // CreateTeamStateContent.
                onBack()
            }
        }
    }
}
