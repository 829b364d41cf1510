/*
 * Sealed set of screen states: Content and Success carry data, Error carries a BetterError, and
 * Loading, Empty and Idle carry nothing; being plain classes, separate instances never compare
 * equal, so match them with is.
 */
package result

import com.drabetia.template.BetterError

sealed class UiState<out T> {
    class Loading<out T> : UiState<T>()
    class Empty<out T> : UiState<T>()
    class Content<out T>(val data: T) : UiState<T>()
    class Error<out T>(val error: BetterError) : UiState<T>()
    class Success<out T>(val data: T) : UiState<T>()
    class Idle<out T> : UiState<T>()

    companion object
}
