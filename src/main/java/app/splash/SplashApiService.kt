/*
 * Retrofit GET endpoints, relative to the client's base URL, for migrated user info and app
 * config.
 */
package app.splash

import app.migrate.MigrateUserResponse
import com.drabetia.common.model.VersionModel
import retrofit2.http.GET

interface SplashApiService {
    @GET("migrated_user_info")
    suspend fun fetchMigratedUserInfo(): MigrateUserResponse

    @GET("config")
    suspend fun fetchConfig(): VersionModel
}
