/*
 * Request body that starts a top-up with an amount, an optional couponId and the gateway
 * pgDetails. version is sent as 2 unless a caller passes another value.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TopupRequestBody(
    @SerializedName("amount") val amount: Int,
    @SerializedName("coupon_id") val couponId : String?,
    @SerializedName("version") val version: Int = 2, // Force version
    @SerializedName("pg_details") val pgDetails: PgDetails
)
