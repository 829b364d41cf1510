/*
 * A Gson-serialized request entry pairing a reference id with its type.
 */
package analytics4

import com.google.gson.annotations.SerializedName

data class AnalyticsAPIRequestItem(
    @field:SerializedName("reference_id") val reference_id: String,
    @field:SerializedName("type") val type: String,
)
