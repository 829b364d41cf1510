package app.tournament.ui

/**
 * Forwards a click to the wrapped action.
 */
class ClickHandler(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Implementing the function type lets this be passed wherever a () -> Unit click callback
        // is expected.
        onClick()
    }
}
