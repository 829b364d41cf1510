package app.melrafen.hilt

import com.drabetia.melrafen.ui.MelraFenFragment
import kotlin.jvm.internal.Lambda

/*
    A lambda class to handle quantity changes within the MelraFenFragment.

    This lambda captures the current MelraFenFragment instance and passes the received
    value to the fragment's `updatePotentialWin` method.

    @property fragment The MelraFenFragment instance responsible for managing the UI and logic.
*/
class PollQuantityLambda(private val fragment: MelraFenFragment) : Lambda<Unit>(1), Function1<Int, Unit> {

    /*
        Invokes the lambda when the quantity is changed.

        @param quantity The new quantity value to be passed to the fragment's updatePotentialWin method.
    */
    override fun invoke(quantity: Int) {
        // The value is forwarded unchanged with no range check, so the fragment receives whatever
        // quantity the caller reports.
        fragment.updatePotentialWin(quantity)
    }
}
