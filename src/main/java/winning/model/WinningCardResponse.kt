package winning.model

import com.drabetia.common.model.BannerResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * previousDayWinAmount is held as a String, and both lists may be null.
 */
data class WinningCardResponse(
    @b_2("auto_generate_amount")
    var autoGenerateAmount: Boolean?,
    @b_2("previous_day_win_amount")
    var previousDayWinAmount: String?,
    @b_2("events")
    var relatedEvents: List<RelatedEvent>?,
    @b_2("banners")
    var banners: List<BannerResponse>?
)
