package app.createteam.ui

/**
 * Class form of a callback: invoking it just calls the wrapped callback.
 */
class RunCallbackAltAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
