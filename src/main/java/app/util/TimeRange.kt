package app.util

import app.account.DateFormatter
import app.categories.DateUtils
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse

/** The league's playing time, start to end, as "hh:mm aa - hh:mm aa"; null when it has none. */
fun formatTimeRange(config: ZalleDexResponse): String? {
    if (config.startTime.isBlank() || config.endTime.isBlank()) return null
    val start = DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.timeFormat, config.startTime.replace("T", " "))
    val end = DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.timeFormat, config.endTime.replace("T", " "))
    return "$start - $end"
}
