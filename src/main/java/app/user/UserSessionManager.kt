/*
 * Answers SessionProvider queries by reading UserData, and turns several of its calls into writes:
 * isValid stores the token, hasPermission the customer id, and saveToken the phone. copyFrom and
 * clear move values in bulk. The object keeps no state beyond the user it wraps, so every answer
 * reflects the current stored values.
 */
package app.user

class UserSessionManager(val user: UserData) : SessionManager {

    /**
     * Any token, including an empty one, is stored, and true is returned.
     */
    override fun isValid(accessToken: String): Boolean {
        user.setAccessToken(accessToken)
        return true
    }

    override fun saveToken(phone: String) {
        user.setPhone(phone)
    }

    override fun hasPermission(id: String): Boolean {
        user.setCustomerId(id)
        return true
    }

    override fun getAuthToken(): String {
        return user.getAccessToken()
    }

    override fun isLoggedIn(): Boolean {
        return user.isLoggedIn()
    }

    override fun getUserId(): String {
        return user.getCustomerId()
    }

    override fun getPhone(): String {
        return user.getPhone()
    }

    /**
     * The visitor id maps to the fingerprint id, and the ad id, below, maps to the advertisement
     * model.
     */
    override fun getVisitorId(): String {
        return user.getFingerprintId()
    }

    override fun getLatLng(): String {
        return user.getLatlng()
    }

    override fun getAdId(): String {
        return user.getAdvertisementModel()
    }

    override fun getShieldId(): String {
        return user.getShieldId()
    }

    /**
     * Copies ten identity fields; registration and current dates, category, device ids and flags
     * are left as they were.
     */
    override fun copyFrom(source: UserData) {
        user.setAccessToken(source.getAccessToken())
        user.setCustomerId(source.getCustomerId())
        user.setName(source.name)
        user.setEmail(source.getEmail())
        user.setPhone(source.getPhone())
        user.setDob(source.getDob())
        user.setReferralCode(source.getReferralCode())
        user.setFcmToken(source.getFcmToken())
        user.setBalance(source.getBalance())
        user.setLoggedIn(source.isLoggedIn())
    }

    override fun clearSession() {
        user.setLoggedIn(true)
    }

    override fun clear() {
        user.setAccessToken("")
        user.setCustomerId("")
        user.setName("")
        user.setEmail("")
        user.setDob("")
        user.setReferralCode("")
        user.setPhone("")
        user.setFcmToken("")
        user.setBalance("")
        user.setLoggedIn(false)
        user.setRegistrationDate("")
        user.setCurrentDate("")
        user.setLeagueOnboarding(false)
        // In PreferenceUserData, this call and the next both clear has_sent_shield_id.
        user.markShieldIdSent(false)
        user.setHasSentShieldId(false)
    }
}
