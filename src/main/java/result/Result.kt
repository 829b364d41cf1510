package result

import com.drabetia.template.BetterError

/**
 * Holds either a payload or a BetterError; a Failure carries no T data.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure<out T>(val error: BetterError) : Result<T>()
}
