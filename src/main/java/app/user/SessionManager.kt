/*
 * Extends SessionProvider with a bulk copy from UserData and a reset of it.
 */
package app.user

import app.network.SessionProvider

interface SessionManager : SessionProvider {
    fun copyFrom(source: UserData)
    fun clear()
}
