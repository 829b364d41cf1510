/*
 * Calls cancelScope on the held TournamentViewModel each time it is invoked.
 */
package app.tournament.ui

import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

private class ViewModelCallbackLambda(private val viewModel: TournamentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.cancelScope()
    }
}
