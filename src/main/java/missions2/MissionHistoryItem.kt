package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null; amount and progress stay strings, not numbers.
 */
data class MissionHistoryItem(
    @b_2("mission_title") val missionTitle: String,
    @b_2("entry_date") val entryDate: String,
    @b_2("amount") val amount: String,
    @b_2("is_debit") val isDebit: Boolean,
    @b_2("info") val info: MissionHistoryInfo,
    @b_2("progress") val progress: String
)
