/*
 * Payment gateway provider and token type, sent inside TopupRequestBody under the pg_details key.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class PgDetails(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("token_type")
    val tokenType: String
)
