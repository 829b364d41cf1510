/*
 * Gson-mapped reply whose nullable success flag decides whether onLoaded runs.
 */
package zalvelix

import com.google.gson.annotations.SerializedName

data class ZalveLixResponse(
    @SerializedName("success")
    val success: Boolean?,
)
