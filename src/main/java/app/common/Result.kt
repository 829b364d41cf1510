/*
 * Represents an outcome as either a Success value or a Failure error. Nothing in the unused slot
 * lets each case fit any Result through covariance, and the SerializedName keys fix the Gson field
 * names.
 */
package app.common

import com.google.gson.annotations.SerializedName

sealed class Result<out E, out V> {
    data class Success<out V>(
        @SerializedName("value")
        val value: V,
    ) : Result<Nothing, V>()

    data class Failure<out E>(
        @SerializedName("error")
        val error: E,
    ) : Result<E, Nothing>()
}
