/*
 * Watches backend responses for session events and reports them through an ActionListener. As an
 * interceptor, it passes each request on and reports code 1 when the response asks for config
 * invalidation. As an authenticator, it reports code 2 with a session-expired BetterError.
 */
package app.network

import android.content.Context
import app.poll.listener.ActionListener
import app.session.PreferenceHandler
import com.drabetia.prod.R
import com.drabetia.template.BetterError
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SessionInterceptor(
    private val messageManager: ActionListener,
    private val context: Context,
    private val preferenceHandler: PreferenceHandler
) : Interceptor, Authenticator {
    /**
     * OkHttp calls this on a 401 response, and returning null stops the retry, so the caller gets
     * the 401.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        messageManager.notifyValueChanged(
            2, BetterError(
                context.resources.getString(R.string.session_expired_description),
                "",
                context.resources.getString(R.string.session_expired_title),
                context.resources.getString(R.string.session_expired_description),
            )
        )
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest.newBuilder().build())
        response.header("config-invalidate")?.let {
            // toBoolean is true only for "true" in any case, so a value like "1" is ignored.
            if (it.toBoolean()) {
                messageManager.notifyValueChanged(1, null)
            }
        }

        return response
    }
}
