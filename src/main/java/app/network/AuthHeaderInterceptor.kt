package app.network

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The call factory of the backend Retrofits. NetworkModule's clients read their header values once,
 * so a client is built again whenever the session token changes (after login or logout); until
 * then every call goes through the same client.
 */
class AuthHeaderInterceptor(private val networkModule: NetworkModule) : Call.Factory {
    private var client: OkHttpClient? = null
    private var token: String? = null

    @Synchronized
    override fun newCall(request: Request): Call {
        val currentToken = networkModule.authenticationHandler.getAuthToken()
        if (client == null || currentToken != token) {
            token = currentToken
            client = networkModule.createHttpClient(true)
        }
        return client!!.newCall(request)
    }
}
