package result

import com.drabetia.template.BetterError

/**
 * Holds either a payload or a BetterError; an Error carries no T data.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val error: BetterError) : Result<T>()
}
