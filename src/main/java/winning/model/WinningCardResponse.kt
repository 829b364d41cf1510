/*
 * Gson model of a winning card: an auto-generate flag, the previous day's win amount kept as a
 * string, and lists of related events and banners, all nullable.
 */
package winning.model

import com.drabetia.common.model.BannerResponse
import com.google.gson.annotations.SerializedName

data class WinningCardResponse(
    @SerializedName("auto_generate_amount")
    var autoGenerateAmount: Boolean?,
    @SerializedName("previous_day_win_amount")
    var previousDayWinAmount: String?,
    @SerializedName("events")
    var relatedEvents: List<RelatedEvent>?,
    @SerializedName("banners")
    var banners: List<BannerResponse>?
)
