/*
 * Declares a Retrofit GET of config that returns the raw Response around a StringKeyMap.
 */
package app.config2

import app.util2.StringKeyMap
import retrofit2.Response
import retrofit2.http.GET

interface ConfigApi {
    @GET("config")
    suspend fun getConfig(): Response<StringKeyMap>
}
