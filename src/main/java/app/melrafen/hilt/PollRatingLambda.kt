package app.melrafen.hilt

import com.drabetia.melrafen.ui.MelraFenFragment
import kotlin.jvm.internal.Lambda

/*
    A lambda function that stores a value in the MelraFenFragment.

    This lambda captures the current MelraFenFragment instance and sets the `ratio`
    property of the fragment to the provided value.

    @property fragment The MelraFenFragment instance responsible for managing the UI and logic.
*/
class PollRatingLambda(private val fragment: MelraFenFragment) : Lambda<Unit>(1), Function1<Float, Unit> {

    /*
        Invokes the lambda to update the value.

        @param rating The new value to be assigned to the fragment's `ratio`.
    */
    override fun invoke(rating: Float) {
        // Stored as given with no range check; the value goes to `ratio`, not to a field called
        // rating.
        fragment.ratio = rating
    }
}
