package app.createteam.ui

import android.app.Activity
import com.drabetia.template.BetterError
import com.drabetia.template.ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import components.ErrorScreen
import s0.h_2

/**
 * Chooses content from league config state: Idle starts loading, Loading shows c8.b_2.a, Success
 * builds the constraint layout and Error shows an error screen.
 */
internal class CreateTeamStateContent(private val viewModel: CreateTeamViewModel, private val leagueId: String, private val contestId: String, private val teamId: String?, private val onResult: (ZalleDex) -> Unit, private val activity: Activity, private val navController: u4.l_2) : Function2<h_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: h_2, p2: Int) {
        if ((p2 and 11) == 2 && p1.x()) {
            p1.C()
        } else {
            val zalleDexState = o4.b_2.a(viewModel.zalleDexState, null, p1, 7)
            val state = zalleDexState.value as ViewState<*>?
            if (state is ViewState.Idle<*>) {
                p1.e(-1466760524)
                // Keyed by a constant string, so the key never changes across recompositions.
                s0.g0_2.d(
                        "LEAGUE_CONFIG",
                        LoadZalleDexEffect(viewModel, leagueId, contestId, teamId, null),
                        p1
                )
                p1.M()
            } else if (state is ViewState.Loading<*>) {
                c8.b_2.a(p1, -1466759963, p1, 0)
            } else if (state is ViewState.Success<*>) {
                p1.e(-1466759851)
                val modifier: d1.g_2 = e0.x1_2.h(d1.g_2.a_2.l, 1.0f)
                // Measurer, layout scope and remeasure flag are created only when their slot holds
                // the h_2.a_2.b marker, then reused on later passes.
                val cachedMeasurer: Any? = androidx.activity.p_2.a(p1, -270266960, -3687241)
                val empty = h_2.a_2.b
                val measurerValue: Any? = if (cachedMeasurer == empty) c8.f_2.a(p1) else cachedMeasurer
                p1.M()
                val measurer = measurerValue as v2.g0_2
                p1.e(-3687241)
                val cachedScope: Any? = p1.f()
                val scopeValue: Any? = if (cachedScope == empty) c8.e_2.a(p1) else cachedScope
                p1.M()
                val layoutScope = scopeValue as v2.r_2
                p1.e(-3687241)
                var remeasureRequested: Any? = p1.f()
                if (remeasureRequested == empty) {
                    // The remeasure flag starts as false.
                    remeasureRequested = androidx.activity.q_2.v(false)
                    p1.I(remeasureRequested)
                }
                p1.M()
                // first is used as the measure policy and second as the helpers-changed callback.
                // Swapping their order breaks both casts.
                val policyAndCallback = v2.p_2.b(layoutScope, remeasureRequested as s0.y0_2<Boolean>, measurer, p1)
                val measurePolicy = policyAndCallback.first as v1.j0_2
                val onHelpersChanged = policyAndCallback.second as () -> Unit
                v1.v_2.a(
                        a2.e_2.v(modifier, false, SemanticsApplier(measurer)),
                        z0.c_2.a(p1, -819890231, CreateTeamContent2(layoutScope, onHelpersChanged, onResult, zalleDexState, viewModel, activity, navController)) as Function2<Any?, Any?, Unit>,
                        measurePolicy,
                        p1,
                        48,
                        0
                )
                // Two closes end this branch. Any group opened above must stay paired with one of
                // them.
                p1.M()
                p1.M()
            } else if (state is ViewState.Error<*>) {
                p1.e(-1466749771)
                val error: BetterError = (zalleDexState.value as ViewState.Error<ZalleDexResponse>).error
                ErrorScreen.render(
                        error.code,
                        error.message,
                        false,
                        null,
                        null,
                        FinishActivityAction2(activity),
                        p1,
                        0,
                        28
                )
                p1.M()
            } else {
                // A null state or any other ViewState subclass emits an empty group and nothing
                // else.
                p1.e(-1466749282)
                p1.M()
            }
        }
    }
}
