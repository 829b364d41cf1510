package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * opinionSold has three states: true, false, or null by default.
 */
data class SellOrderStatus(
    @b_2("opinion_sold")
    var opinionSold: Boolean? = null,
)
