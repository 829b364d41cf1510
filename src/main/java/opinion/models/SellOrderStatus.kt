/*
 * Reports whether an opinion was sold. It is null when the key is absent.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class SellOrderStatus(
    @SerializedName("opinion_sold")
    var opinionSold: Boolean? = null,
)
