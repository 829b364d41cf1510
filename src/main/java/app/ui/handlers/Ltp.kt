/*
 * Gson model of the ltp JSON object; every field is nullable, so absent keys come back as null.
 */
package app.ui.handlers

import com.google.gson.annotations.SerializedName

data class Ltp(
    @SerializedName("no") val no: String?,
    @SerializedName("promote_yes") val promoteYes: Boolean?,
    @SerializedName("yes") val yes: String?
)
