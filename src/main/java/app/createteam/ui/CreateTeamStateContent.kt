/*
 * Chooses what to compose from the collected zalleDexState. Idle starts a load effect and Loading
 * hands off to c8.b_2.a. Success builds a multi-measure layout whose content is
 * CreateTeamContent2, Error shows ErrorScreen, and null composes an empty group. The Success
 * branch keeps a measurer, a layout scope and a Boolean remeasure flag in the composer's slots. It
 * passes that scope, together with the callback from v2.p_2.b, into CreateTeamContent2, which
 * reuses the scope on every pass.
 */
package app.createteam.ui

import android.app.Activity
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.ui.widgets.ErrorScreen
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

internal class CreateTeamStateContent(private val viewModel: CreateTeamViewModel, private val leagueId: String, private val contestId: String, private val teamId: String?, private val onResult: (ZalleDex) -> Unit, private val activity: Activity, private val navController: NavController) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Composer, p2: Int) {
        // Worked check: p2 = 2 and p2 = 6 both give 2 after and 11, so either can skip; p2 = 3
        // gives 3 and composes.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val zalleDexState = viewModel.zalleDexState.collectAsStateWithLifecycle(null, p1, 7)
            // The flow is collected with null as its start value, so the first pass matches no
            // state class and takes the empty final branch.
            val state = zalleDexState.value as ViewState<*>?
            if (state is ViewState.Idle<*>) {
                p1.startReplaceableGroup(-1466760524)
                // With the constant key "LEAGUE_CONFIG", the effect starts once when the Idle
                // branch enters composition and is not restarted while the state stays Idle;
                // leaving the branch cancels it.
                LaunchedEffect(
                        "LEAGUE_CONFIG",
                        LoadZalleDexEffect(viewModel, leagueId, contestId, teamId, null),
                        p1
                )
                p1.endReplaceableGroup()
            } else if (state is ViewState.Loading<*>) {
                c8.b_2.a(p1, -1466759963, p1, 0)
            } else if (state is ViewState.Success<*>) {
                p1.startReplaceableGroup(-1466759851)
                val modifier: Modifier = Modifier.fillMaxSize(1.0f)
                // Measurer, layout scope and remeasure flag are created only when their slot holds
                // the Composer.a_2.b marker, then reused on later passes.
                p1.startReplaceableGroup(-270266960)
                p1.startReplaceableGroup(-3687241)
                val cachedMeasurer: Any? = p1.rememberedValue()
                val empty = Composer.Empty
                val measurerValue: Any? = if (cachedMeasurer == empty) c8.f_2.a(p1) else cachedMeasurer
                p1.endReplaceableGroup()
                val measurer = measurerValue as Measurer
                p1.startReplaceableGroup(-3687241)
                val cachedScope: Any? = p1.rememberedValue()
                val scopeValue: Any? = if (cachedScope == empty) c8.e_2.a(p1) else cachedScope
                p1.endReplaceableGroup()
                val layoutScope = scopeValue as ConstraintLayoutScope
                p1.startReplaceableGroup(-3687241)
                var remeasureRequested: Any? = p1.rememberedValue()
                if (remeasureRequested == empty) {
                    remeasureRequested = mutableStateOf(false)
                    p1.updateRememberedValue(remeasureRequested)
                }
                p1.endReplaceableGroup()
                // The first value of the pair becomes the layout's measure policy. The second is
                // handed to CreateTeamContent2, which calls it when the helper hash changes during
                // composition.
                val policyAndCallback = v2.p_2.b(layoutScope, remeasureRequested as MutableState<Boolean>, measurer, p1)
                val measurePolicy = policyAndCallback.first as MeasurePolicy
                val onHelpersChanged = policyAndCallback.second as () -> Unit
                // The semantics modifier passes mergeDescendants as false and sets the measurer as
                // designInfoProvider through SemanticsApplier.
                MultiMeasureLayout(
                        modifier.semantics(false, SemanticsApplier(measurer)),
                        composableLambda(p1, -819890231, CreateTeamContent2(layoutScope, onHelpersChanged, onResult, zalleDexState, viewModel, activity, navController)) as Function2<Any?, Any?, Unit>,
                        measurePolicy,
                        p1,
                        48,
                        0
                )
                p1.endReplaceableGroup()
                p1.endReplaceableGroup()
            } else if (state is ViewState.Error<*>) {
                p1.startReplaceableGroup(-1466749771)
                // The value is read again and cast to Error; its code and message go to
                // ErrorScreen, with FinishActivityAction2 passed as an action.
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
                p1.endReplaceableGroup()
            } else {
                p1.startReplaceableGroup(-1466749282)
                p1.endReplaceableGroup()
            }
        }
    }
}
