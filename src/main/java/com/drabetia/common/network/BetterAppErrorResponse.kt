package com.drabetia.common.network

import com.google.gson.annotations.SerializedName

/**
 * An error body of the backend. The first field is not in the body: ApiException2 sets it to the
 * HTTP status code.
 */
data class BetterAppErrorResponse(
    val statusCode: String?,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_message")
    val message: String?,
    @SerializedName("error_title")
    val title: String,
    @SerializedName("error_details")
    val details: String?,
)
