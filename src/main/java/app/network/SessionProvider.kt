package app.network

/**
 * Supplies the session data and login state that NetworkModule reads into request headers: token,
 * ids, phone and location.
 */
interface SessionProvider {
    fun getUserId(): String
    fun getAdId(): String
    fun isValid(token: String): Boolean
    fun saveToken(token: String)
    fun getAuthToken(): String
    fun isLoggedIn(): Boolean
    fun getVisitorId(): String
    fun getShieldId(): String
    fun hasPermission(permission: String): Boolean
    fun getPhone(): String
    fun getLatLng(): String
    fun clearSession()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
