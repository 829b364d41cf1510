/*
 * Closed set of four screen states, each a stateless singleton object.
 */
package payments.ui.state

sealed class ScreenState {
    object Loading : ScreenState()
    object Idle : ScreenState()
    object Failure : ScreenState()
    object Success : ScreenState()
}
