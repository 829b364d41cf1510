/*
 * A suspend block that calls getLeaguesV2 and then fetchBanner on the view model, in that order;
 * the scope argument is not used.
 */
package app.banner

import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import kotlinx.coroutines.CoroutineScope

class Tube11InitCoroutine(private val viewModel: Tube11HomeViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getLeaguesV2()
        viewModel.fetchBanner()
    }
}
