package app.melrafen.hilt

import com.drabetia.melrafen.ui.MelraFenActivity
import kotlin.jvm.internal.Lambda

/*
    A lambda function that closes the MelraFenActivity when triggered.

    This lambda takes a Boolean value as its argument. If the value is true,
    the associated MelraFenActivity is finished (closed).

    @param activity The MelraFenActivity instance that will be closed when the function is invoked.
*/
class ActivityFinishLambda(private val activity: MelraFenActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    /*
        Invokes the lambda function with the given boolean value.

        If the boolean value is true, the MelraFenActivity is finished.

        @param shouldFinish A boolean value that determines whether to finish the activity.
     */
    override fun invoke(shouldFinish: Boolean) {
        // Only true closes the activity; false leaves it untouched, so callers can pass a negative
        // result safely.
        if (shouldFinish) {
            activity.finish()
        }
    }
}
