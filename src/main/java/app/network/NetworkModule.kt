/*
 * Builds the OkHttp clients and Retrofit instances the app uses to reach the backend, all on the
 * base URL from resources. Each Retrofit instance sits in a Lazy, so it is built on first use and
 * then kept for the life of the module. getApiClient and getAuthenticatedClient share one
 * AuthHeaderInterceptor, built from this module, as their call factory. Clients from
 * createHttpClient get a fixed header set, whose values are read from the SessionProvider when the
 * client is built.
 */
package app.network

import android.app.Application
import android.os.Build
import android.provider.Settings
import app.common.getAppPackageName as appPackageName
import app.common.getAppVersionName as appVersionName
import app.common.getDeviceId as deviceId
import cache.CacheDatabase
import com.drabetia.prod.R
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

class NetworkModule(
    val application: Application,
    private val gsonConverterFactory: GsonConverterFactory,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor,
    internal val authenticationHandler: SessionProvider,
    private val responseHeaderInterceptor: SessionInterceptor
) : ApiClientProvider {

    internal fun createHttpClient(isAuthEnabled: Boolean): OkHttpClient {
        // The map is evaluated once per call, so the token, ids and location are those at build
        // time, and x-uniqueid is one UUID per client, not per request.
        val headerList = listOf(
            httpLoggingInterceptor,
            HeaderInterceptor(
                hashMapOf(
                    "Authorization" to authenticationHandler.getAuthToken(),
                    "x-shieldid" to authenticationHandler.getShieldId(),
                    "x-visitorid" to authenticationHandler.getVisitorId(),
                    "x-ad-id" to authenticationHandler.getAdId(),
                    "user" to authenticationHandler.getUserId(),
                    "phone" to authenticationHandler.getPhone(),
                    "x-appversion" to appVersionName(application)
                        .substringBefore("-"),
                    "x-appid" to appPackageName(application),
                    "x-deviceos" to "Android,${Build.VERSION.RELEASE}",
                    "x-uniqueid" to UUID.randomUUID()
                        .toString(),
                    "x-phonemake" to "${Build.BRAND},${Build.MODEL}",
                    "x-platform" to "Android",
                    "x-latlng" to authenticationHandler.getLatLng(),
                    "x-deviceid" to "${Settings.Secure.getString(
                        application.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )},${deviceId()}"
                )
            ),
            responseHeaderInterceptor
        )
        // The authenticated branch uses 120-second connect, read and write timeouts and a
        // 10-second ping, and it shares the connection pool and the response cache.
        return if (isAuthEnabled) {
            OkHttpClient.Builder()
                .apply {
                    connectTimeout(TimeoutOption.TIMEOUT_LONG_LONG.timeOut, TimeUnit.SECONDS)
                    readTimeout(
                        TimeoutOption.TIMEOUT_LONG_LONG.timeOut,
                        TimeUnit.SECONDS
                    )
                    writeTimeout(TimeoutOption.TIMEOUT_LONG_LONG.timeOut, TimeUnit.SECONDS)
                    pingInterval(TimeoutOption.TIMEOUT_MEDIUM.timeOut, TimeUnit.SECONDS)
                    // Application interceptors run in the order they were added, so the logger
                    // sees each request before HeaderInterceptor adds its headers.
                    headerList.forEach { interceptor: Interceptor ->
                        addInterceptor(interceptor)
                    }
                    connectionPool(this@NetworkModule.connectionPool)
                    // Each call creates a new Cache object on the same cacheDir, capped at
                    // cacheSize.
                    cache(Cache(application.cacheDir, cacheSize))
                    // On a 401 response OkHttp asks SessionInterceptor for a retry, and it returns
                    // null, so the 401 goes back to the caller.
                    authenticator(responseHeaderInterceptor)
                }.build()
        } else {
            OkHttpClient.Builder()
                .apply {
                    // A read timeout of 0 means OkHttp never times out a read, and this client
                    // gets no cache and no authenticator.
                    readTimeout(0, TimeUnit.SECONDS)
                    retryOnConnectionFailure(true)
                    headerList.forEach { interceptor: Interceptor ->
                        addInterceptor(interceptor)
                    }
                }.build()
        }
    }

    /**
     * The arguments are 30000 idle connections kept for 10 ms. It is initialized in the
     * constructor, before any lazy can call createHttpClient.
     */
    private val connectionPool = ConnectionPool(30000, 10, TimeUnit.MILLISECONDS)

    /**
     * This is 31,457,280 bytes (30 MiB).
     */
    private val cacheSize = (30 * 1024 * 1024).toLong()

    /**
     * Both Retrofit instances that use it get the same instance.
     */
    private val authHeaderLazy: Lazy<AuthHeaderInterceptor> = lazy {
        AuthHeaderInterceptor(this)
    }

    private val apiClientLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .callFactory(authHeaderLazy.value)
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(application.getString(R.string.backend_base_url))
            .build()
    }

    private val twoFactorClientLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(application.getString(R.string.backend_base_url))
            .client(createHttpClient(true))
            .build()
    }

    private val authenticatedClientLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(application.getString(R.string.backend_base_url))
            .callFactory(authHeaderLazy.value)
            .build()
    }

    /**
     * No converter factory is added, so only Retrofit's built-in body types work with this
     * instance.
     */
    private val unauthenticatedClientLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(application.getString(R.string.backend_base_url))
            .client(createHttpClient(false))
            .build()
    }

    private val sessionCookieLazy: Lazy<CacheDatabase> = lazy {
        CacheDatabase(createHttpClient(false))
    }

    override fun getApiClient(): Retrofit {
        return apiClientLazy.value
    }

    override fun getAuthenticatedClient(): Retrofit {
        return authenticatedClientLazy.value
    }

    /**
     * Does nothing: every client that has been built stays cached.
     */
    override fun reset() {
    }
}
