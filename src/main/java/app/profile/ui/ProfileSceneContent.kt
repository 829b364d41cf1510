package app.profile.ui

import account.ProfileData
import android.app.Activity
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.v2_2
import com.drabetia.profile.details.ProfileActivityViewModel
import e0.x1_2
import kotlinx.coroutines.flow.Flow
import model.TransactionHistoryItem
import s0.h_2
import s0.m2_2
import s0.r2_2
import s0.y0_2
import template.ViewState
import util.ConstraintScopeHolder
import util.MeasurerHolder
import app.registry.g0_2
import app.registry.r_2

class ProfileSceneContent(val constraintScope: r_2,
                          val onRecompose: Function0<Unit>,
                          val viewModel: ProfileActivityViewModel,
                          val viewState: m2_2<*>,
                          val onRefresh: Function0<Unit>,
                          val mode: Int,
                          val navigationHandler: ProfileData,
                          val activity: Activity) : Function2<h_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: h_2, changed: Int) {
        // Skips the whole body when no input bits changed and the composer allows skipping.
        if (((changed and 0xb) xor 2) == 0 && composer.x()) {
            composer.C()
        } else {
            // Read before k() so a change made during this pass can be detected at the end.
            val previousHelpersHashCode = constraintScope.b
            constraintScope.k()
            val tempConstraintScope = constraintScope
            composer.e(2095738703)
            val constRefs = tempConstraintScope.j()
            val ref1 = constRefs.a()
            val ref2 = constRefs.b()
            val modifier = d1.g_2.a_2.l
            val columnModifier = tempConstraintScope.h(modifier, ref1, NoOpConstraintBlock.instance)

            // Column holding the transaction list
            composer.e(-483455358)
            val columnPolicy = e0.r_2.a(e0.d_2.d, d1.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.R(f1_2.e_4) as r2.d_2
            val layoutDirection = composer.R(f1_2.k_3) as r2.n_2
            val viewConfiguration = composer.R(f1_2.p_3) as v2_2
            val nodeConstructor = x1.g_2.a_2.b_4
            val skippableContent = v1.v_2.b(columnModifier)
            if (composer.z() !is s0.d_2) {
                androidx.activity.q_2.q()
            }
            composer.w()
            if (composer.n()) {
                composer.r(nodeConstructor)
            } else {
                composer.H()
            }
            composer.y()
            r2_2.b(composer, columnPolicy, x1.g_2.a_2.e_4)
            r2_2.b(composer, density, x1.g_2.a_2.d_4)
            r2_2.b(composer, layoutDirection, x1.g_2.a_2.f)
            val updater = androidx.activity.t_2.a(composer, viewConfiguration, x1.g_2.a_2.g, composer)
            skippableContent.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-1351239995)

            // Inner ConstraintLayout with its remembered measurer, scope and remeasure flag
            composer.e(-270266960)
            composer.e(-3687241)
            // The empty marker means no cached value yet, so a new measurer is created.
            val cachedMeasurer = composer.f()
            val empty = h_2.a_2.b
            val measurer = (if (cachedMeasurer === empty) MeasurerHolder.create(composer) else cachedMeasurer) as g0_2
            composer.M()
            composer.e(-3687241)
            val cachedScope = composer.f()
            // Same rule as the measurer: create only when the slot holds the empty marker.
            val layoutScope = (if (cachedScope === empty) ConstraintScopeHolder.create(composer) else cachedScope) as r_2
            composer.M()
            composer.e(-3687241)
            var remeasureRequested = composer.f()
            // Created as false only on the first pass, then reused from the slot.
            if (remeasureRequested === empty) {
                remeasureRequested = androidx.activity.q_2.v(false)
                composer.I(remeasureRequested)
            }
            composer.M()
            val measureResult = v2.p_2.b(layoutScope, remeasureRequested as y0_2<Boolean>, measurer, composer)
            val layoutPolicy = measureResult.l as v1.j0_2
            val onHelpersChanged = measureResult.m as Function0<Unit>
            v1.v_2.a(
                a2.e_2.v(modifier, false, SemanticsBlockAction(measurer)),
                z0.c_2.a(
                    composer, -819890231,
                    ProfileConstraintContent(layoutScope, onHelpersChanged, viewModel, onRefresh, mode, navigationHandler, activity)
                ) as Function2<h_2, Int, Unit>,
                layoutPolicy, composer, 48, 0
            )
            composer.M()

            // Throws ClassCastException unless viewState holds Success; this content assumes data
            // has loaded.
            val success = viewState.value as ViewState.Success<*>
            val pagingItems = a5.h_2.a(success.data as Flow<*>, composer) as a5.c_2<TransactionHistoryItem>
            val fillWidth = x1_2.j(modifier, 1.0f)
            // Applied on both sides; guests also get 64 bottom padding, leaving room for their
            // footer.
            val horizontalPadding = 16f
            f0.f_2.a(
                androidx.activity.u_2.F(
                    androidx.activity.u_2.F(
                        androidx.activity.u_2.D(fillWidth, horizontalPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, if (viewModel.isLoggedIn()) 0f else 64f, 7
                    ),
                    0.0f, horizontalPadding, 0.0f, 0.0f, 13
                ),
                null, null, false, null, null, null, false, TransactionListContent(pagingItems), composer, 0, 254
            )
            bv.q_2.c(composer)
            // Footer appears only for guests, matching the extra bottom padding above.
            if (!viewModel.isLoggedIn()) {
                ProfileFooter.show(tempConstraintScope.h(modifier, ref2, ConstraintPlaceholderLink.instance), null, composer, 0, 2)
            }
            composer.M()
            // onRecompose runs only when constraintScope.b differs from the value read before k().
            if (constraintScope.b != previousHelpersHashCode) {
                onRecompose()
            }
        }
    }
}
