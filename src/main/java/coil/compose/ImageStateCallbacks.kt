/*
 * Adapts three optional per-state listeners into one state callback that dispatches on the state's
 * subtype.
 */
package coil.compose

class ImageStateCallbacks(
    val onLoading: ((AsyncPainter.State.Loading) -> Unit)?,
    val onSuccess: ((AsyncPainter.State.Success) -> Unit)?,
    val onError: ((AsyncPainter.State.Error) -> Unit)?
) : (AsyncPainter.State) -> Unit {
    override fun invoke(state: AsyncPainter.State) {
        // A null listener means its state is ignored, and Empty never triggers any callback.
        when (state) {
            is AsyncPainter.State.Loading -> onLoading?.invoke(state)
            is AsyncPainter.State.Success -> onSuccess?.invoke(state)
            is AsyncPainter.State.Error -> onError?.invoke(state)
            is AsyncPainter.State.Empty -> {}
        }
    }
}
