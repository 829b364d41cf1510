package app.wallet.ui

/**
 * Callback that writes false to the held flag each time it is invoked.
 */
class ClearFlagAction(private val flagState: s0.y0_2<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        setBooleanState(flagState, false)
    }
}
