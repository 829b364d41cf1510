/*
 * Display model for an event or poll card. Only lastTradeYes and lastTradeNo are var, so they can
 * be reassigned after the model is built.
 */
package polls

import com.drabetia.common.model.PollItem

data class EventsUiModel(
    val isInstantMatchAvailable: Boolean,
    val id: Int,
    val title: String,
    val imageUrl: String,
    val applicableValueSource : String,
    val categoryId: String,
    val categoryTitleImage : String?,
    val categoryTitle: String?,
    val type : String?,
    val pollOptions: List<PollItem?>?,
    var lastTradeYes : String?,
    var lastTradeNo : String?,
    val tradeVolume : String?
)
