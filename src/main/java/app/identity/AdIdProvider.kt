/*
 * Suspending contract that turns a token and an Android Context into an identifier string, with
 * null meaning no identifier was obtained.
 */
package app.identity

import android.content.Context

interface AdIdProvider {

    suspend fun fetch(token: String, ctx: Context): String?
}
