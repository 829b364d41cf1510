/*
 * Lays out the tournament header as an extension on ConstraintLayoutScope. An app bar is always
 * placed at the parent's top; its title is the tournament name once the state is Success, and
 * empty before that. Only in Success are a 72 dp elevated card and an empty 28 dp band added, both
 * anchored to the app bar's bottom. Because they share that anchor they overlap, and zIndex 2
 * against 1 draws the card over the band. Unlike the other content blocks, it neither resets the
 * scope nor compares helper hashes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.uitournamentscene.remote.data.FetchTournamentResponse
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import result.UiState as ViewState
import app.ui.widgets.ColoredTopAppBar
import app.ui.widgets.ElevatedSurface

@Composable
fun ConstraintLayoutScope.TournamentTitleContent(
    onHelpersChanged: () -> Unit, state: State<ViewState<*>>, onClick: () -> Unit,
    flags: Int,
    viewModel: TournamentViewModel,
    context: Context,
    share: () -> Unit,
) {
    val refs = createRefs()
    val appBarRef = refs.component1()
    val cardRef = refs.component2()
    val bandRef = refs.component3()

    // The is-check guards the title, but the generic cast to FetchTournamentResponse is unchecked
    // because of erasure.
    val titleString = if (state.value is ViewState.Success<*>) (state.value as ViewState.Success<FetchTournamentResponse>).data.tournament.name else ""
    ColoredTopAppBar(modifier = Modifier.fillMaxWidth().constrainAs(appBarRef) {
        top.linkTo(parent.top)
    }, onClick = onClick,
        title = titleString) {
        TournamentTopBarActions(viewModel, context)
    }

    if(state.value is ViewState.Success<*>){

        val tournament = (state.value as ViewState.Success<FetchTournamentResponse>).data

        // The bottom padding follows the 72 dp height, so it insets within that box. The
        // horizontal padding comes after constrainAs, so it insets inside the constrained full
        // width.
        ElevatedSurface(
            Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(bottom = 16.dp)
                .zIndex(2f)
                .constrainAs(cardRef) {
                    top.linkTo(appBarRef.bottom)
                }
                .padding(horizontal = 16.dp),
            4,
            16.dp,
            Color.White
        ) {
            TournamentHeaderCardContent(tournament, share)
        }

        // The empty band gives a 28 dp full-width strip under the app bar. It starts where the
        // card starts and is drawn behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .constrainAs(bandRef) {
                    top.linkTo(appBarRef.bottom)
                }
                .height(28.dp)
        ) {
        }

    }
}
