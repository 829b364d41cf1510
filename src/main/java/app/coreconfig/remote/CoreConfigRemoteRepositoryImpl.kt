/*
 * Fetches the config map from the config API and returns it as a Result. A successful, non-null
 * body is also stored as JSON in preferences under "CORE_CONFIG_PREFERENCE" before it is returned.
 * Any other response has its error body parsed into a BetterError. An exception thrown while
 * handling the response becomes a generic failure carrying the HTTP status code.
 */
package app.coreconfig.remote

import app.config2.ConfigApi
import app.session.PreferenceHandler
import app.source.ResultSource
import app.util2.StringKeyMap
import com.drabetia.template.BetterError
import com.google.gson.Gson
import app.reflect.TypeToken
import java.lang.reflect.Type
import result.JsonParser
import result.Result

// Api Repository
class CoreConfigRemoteRepositoryImpl(
    private val coreConfigRemoteService: ConfigApi,
    private val handler: PreferenceHandler
) : ResultSource {

    private val gson = Gson()

    override suspend fun fetch(): Result<StringKeyMap> {
        // This call sits outside the try, so an exception thrown by getConfig reaches the caller.
        val response = coreConfigRemoteService.getConfig()
        return try {
            // A successful response with a null body falls into the error branch just like a
            // failed one.
            val safeResult = if (response.isSuccessful) response.body() else null
            if (safeResult != null) {
                handler.putString(true, "CORE_CONFIG_PREFERENCE", gson.toJson(safeResult))
                Result.Success(safeResult)
            } else {
                val errorString = response.errorBody()!!.string()
                // The anonymous TypeToken subclass captures BetterError's type for Gson.
                val type: Type = object : TypeToken<BetterError>() {}.type
                val errorResult: BetterError = JsonParser.gson.fromJson<BetterError>(errorString, type)!!
                return Result.Failure(errorResult)
            }
        } catch (e: Exception) {
            // The error body may be missing or already read, so the Failure carries the HTTP status.
            return Result.Failure(BetterError("Unable to Process", response.code().toString()))
        }
    }
}
