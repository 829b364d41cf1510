/*
 * Defines the stored user profile as paired getters and setters, mostly over String values, plus
 * several Boolean flags, a Float radius and an Int withdraw count. PreferenceUserData implements
 * each pair against PreferenceHandler. UserSessionManager uses the identity members to answer
 * session queries, copy a profile and reset it. Some members are computed from others rather than
 * stored: shouldShowOnboarding and isNewUser both derive from the user category.
 */
package app.user

interface UserData {

    /**
     * name and state are read-only properties here, written through setName and setState.
     */
    val name: String
    val state: String

    fun getAccessToken(): String

    fun setAccessToken(value: String)

    fun getCustomerId(): String

    fun setCustomerId(value: String)

    fun setName(value: String)

    fun getEmail(): String

    fun setEmail(value: String)

    fun getDob(): String

    fun setDob(value: String)

    fun getReferralCode(): String

    fun setReferralCode(value: String)

    fun getPhone(): String

    fun setPhone(value: String)

    fun getFcmToken(): String

    fun setFcmToken(value: String)

    fun getBalance(): String

    fun setBalance(value: String)

    fun isLoggedIn(): Boolean

    fun setLoggedIn(value: Boolean)

    fun getRegistrationDate(): String

    fun setRegistrationDate(value: String)

    fun getCurrentDate(): String

    fun setCurrentDate(value: String)

    fun getShieldId(): String

    fun setShieldId(value: String)

    fun getFingerprintId(): String

    fun setFingerprintId(value: String)

    fun getAppsFlyerUid(): String

    fun setAppsFlyerUid(value: String)

    fun getCleverTapId(): String

    fun setCleverTapId(value: String)

    fun getAdvertisementModel(): String

    fun setAdvertisementModel(value: String)

    fun getShieldModel(): String

    fun setShieldModel(value: String)

    fun getUserCategory(): String

    fun setUserCategory(value: String)

    fun getLatlng(): String

    fun setLatlng(value: String)

    fun getVersionModel(): String

    fun setVersionModel(value: String)

    fun setState(value: String)

    fun getUserClassification(): String

    fun setUserClassification(value: String)

    fun getReadUpdateNotificationIds(): String

    fun setReadUpdateNotificationIds(value: String)

    fun getReadAlertNotificationIds(): String

    fun setReadAlertNotificationIds(value: String)

    /**
     * The radius is the only Float member; PreferenceUserData routes it through the
     * cancellation-charge accessors.
     */
    fun getRadius(): Float

    fun setRadius(value: Float)

    fun getCancellationChargeText(): String

    fun setCancellationChargeText(value: String)

    fun getReferEarnUrl(): String

    fun setReferEarnUrl(value: String)

    fun getWithdrawCount(): Int

    fun isNavToNewHome(): Boolean

    fun setNavToNewHome(value: Boolean)

    fun isTaskStreakAttached(): Boolean

    fun setTaskStreakAttached(value: Boolean)

    fun isTaskStreakCompleted(): Boolean

    fun setTaskStreakCompleted(value: Boolean)

    fun isLeagueOnboarding(): Boolean

    fun setLeagueOnboarding(value: Boolean)

    fun isEventOnBoardingShown(): Boolean

    /**
     * In PreferenceUserData, this pair and the hasSentShieldId pair below both act on the same
     * stored flag.
     */
    fun hasShieldIdSent(): Boolean

    fun markShieldIdSent(value: Boolean)

    fun hasSentShieldId(): Boolean

    fun setHasSentShieldId(value: Boolean)

    /**
     * Implemented as a no-op in PreferenceUserData.
     */
    fun doNothing()

    /**
     * PreferenceUserData returns true only for a non-blank category that is neither the onboarding
     * category nor one accepted by NavUtils.isFtueCategory.
     */
    fun shouldShowOnboarding(): Boolean

    fun isNewUser(): Boolean

    fun setShouldRefresh(value: Boolean)

    fun getExclusiveFees(): String

    fun isResultsShown(): Boolean

    fun setResultsShown(value: Boolean)
}
