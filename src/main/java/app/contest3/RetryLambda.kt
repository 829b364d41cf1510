/*
 * Retry callback that asks the view model to fetch the tournament again, passing true to
 * fetchTournament.
 */
package app.contest3

import com.drabetia.tube11.zalronex.ZalroNexViewModel

internal class RetryLambda(
    private val viewModel: ZalroNexViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchTournament(true)
    }
}
