package app.elmero

import app.daltetia.MyTeamModel

/**
 * Functional action that ignores the passed string and calls [onSubmit]
 * with the current id from the provider.
 */
class SubmitValueAction(
    private val onSubmit: (String) -> Unit,
    private val provider: MyTeamModel,
) : (String) -> Unit {

    /**
     * The argument is discarded. provider.id is read on each call, not captured at construction.
     */
    override fun invoke(unused: String) {
        onSubmit(provider.id)
    }
}
