package mission.repository

import android.net.Uri
import app.mission.api.MissionApi
import missions2.MissionDetails
import z4.r1_2
import z4.t1_2

class MissionHistoryPagingSource(private val missionsApi: MissionApi) :
    r1_2<String, MissionDetails>() {

    /**
     * Always null; d maps a null key to page "1".
     */
    override fun c(state: t1_2<String, MissionDetails>): String? = null

    override suspend fun d(
        params: r1_2.a_2<String>
    ): r1_2.b_2<String, MissionDetails> {
        return try {
            // The page number is read from the "page" query parameter of the key URL
            val pageNumber = if (params.a() == null) {
                "1"
            } else {
                "${Uri.parse(params.a().toString()).getQueryParameter("page")}"
            }
            val response = missionsApi.getMissionHistory(pageNumber)
            // A failed response gives an empty page with no next key, not an error; only thrown
            // exceptions reach the catch.
            val missionHistoryResponse = if (response.a()) response.b else null
            val contests = missionHistoryResponse?.results ?: mutableListOf()
            val nextKey = missionHistoryResponse?.next

            r1_2.b_2.b_3(
                contests,
                nextKey
            )
        } catch (exception: Exception) {
            r1_2.b_2.a_2(exception)
        }
    }
}
