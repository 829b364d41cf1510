/*
 * Gson model for one row of mission history. It holds the title, the entry date, an amount whose
 * direction is given by isDebit, the linked item info and the progress as text.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionHistoryItem(
    @SerializedName("mission_title") val missionTitle: String,
    @SerializedName("entry_date") val entryDate: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("is_debit") val isDebit: Boolean,
    @SerializedName("info") val info: MissionHistoryInfo,
    @SerializedName("progress") val progress: String
)
