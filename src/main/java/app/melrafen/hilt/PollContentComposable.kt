package app.melrafen.hilt

import androidx.compose.runtime.Composable
import com.drabetia.melrafen.ui.MelraFenFragment
import selretec.SelreTecScreens

/*
    A composable wrapper for rendering the MelraFen content section.

    It displays the amount put-in section for the state held by the fragment's view model.

    @property fragment The MelraFenFragment instance associated with the current view.
*/
class PollContentComposable(private val fragment: MelraFenFragment) {

    /*
        Renders the MelraFen section by displaying the amount put in.

        This function invokes [SelreTecScreens.amountPutInSection],
        using the current view model state from the fragment.
    */
    @Composable
    operator fun invoke() {
        // pollState is read from the fragment's view model on each call, so that view model must
        // exist before this composable runs.
        SelreTecScreens.amountPutInSection(fragment.viewModel.pollState)
    }
}
