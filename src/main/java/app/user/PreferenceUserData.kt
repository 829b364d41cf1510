/*
 * Backs every UserData value with an entry in PreferenceHandler: each getter reads afresh on every
 * call and each setter writes straight through, so this class caches no value. Strings go through
 * getString/putString with a boolean flag and a key, and booleans go through
 * getBoolean/putBoolean. An unset string comes back as the default given at the call. A few
 * results are derived rather than stored: shouldShowOnboarding and isNewUser both test the stored
 * user category, and the radius goes through the handler's cancellation-charge accessors.
 */
package app.user

import analytics.UserCategory
import app.session.PreferenceHandler
import app.util.NavUtils

class PreferenceUserData
    (val preferenceHandler: PreferenceHandler) : UserData {

    override fun doNothing() {
        // no action needed
    }

    // Short-circuits on a blank category, so "" or spaces give false without consulting
    // UserCategory or NavUtils. Otherwise it is true only when the category is neither the
    // onboarding category nor one that NavUtils.isFtueCategory accepts. Each getUserCategory call
    // is a separate preference read.
    override fun shouldShowOnboarding(): Boolean {
        return getUserCategory().isNotBlank() && getUserCategory() != UserCategory.ONBOARDING.category && !NavUtils.isFtueCategory(getUserCategory())
    }

    // region user identity fields

    override fun getAccessToken() = preferenceHandler.getString(true, "accessToken", "")

    // Each setter passes the same flag and key as its getter; keep the pair matched when editing
    // either, since the getter only sees what was stored under its own key.
    override fun setAccessToken(value: String) = preferenceHandler.putString(true, "accessToken", value)

    override fun getCustomerId() = preferenceHandler.getString(false, "customer_id", "")

    override fun setCustomerId(value: String) = preferenceHandler.putString(false, "customer_id", value)

    // name is a read-only property, while its writer is the separate setName function; both use
    // the key name.
    override val name: String
        get() = preferenceHandler.getString(false, "name", "")

    override fun setName(value: String) = preferenceHandler.putString(false, "name", value)

    override fun getEmail() = preferenceHandler.getString(false, "email", "")

    override fun setEmail(value: String) = preferenceHandler.putString(false, "email", value)

    override fun getDob() = preferenceHandler.getString(false, "dob", "")

    override fun setDob(value: String) = preferenceHandler.putString(false, "dob", value)

    override fun getReferralCode() = preferenceHandler.getString(true, "referral_code", "")

    override fun setReferralCode(value: String) = preferenceHandler.putString(true, "referral_code", value)

    // The phone stored here is also written by UserSessionManager.saveToken and returned by its
    // getPhone.
    override fun getPhone() = preferenceHandler.getString(false, "phone", "")

    override fun setPhone(value: String) = preferenceHandler.putString(false, "phone", value)

    override fun getBalance() = preferenceHandler.getString(true, "balance", "")

    override fun setBalance(value: String) = preferenceHandler.putString(true, "balance", value)

    // No default is passed, so an unset flag yields whatever PreferenceHandler.getBoolean defaults
    // to.
    override fun isLoggedIn() = preferenceHandler.getBoolean(false, "is_logged_in")

    override fun setLoggedIn(value: Boolean) = preferenceHandler.putBoolean(false, "is_logged_in", value)

    override fun getRegistrationDate() = preferenceHandler.getString(false, "registration_date", "")

    override fun setRegistrationDate(value: String) = preferenceHandler.putString(false, "registration_date", value)

    override fun getCurrentDate() = preferenceHandler.getString(false, "current_date", "")

    override fun setCurrentDate(value: String) = preferenceHandler.putString(false, "current_date", value)


    // endregion

    // region device / SDK IDs

    override fun getShieldId() = preferenceHandler.getString(true, "shield_id", "NIL")

    // Shield and fingerprint ids read as NIL, not empty, until set, so a check for an absent id
    // must compare against NIL.
    override fun setShieldId(value: String) = preferenceHandler.putString(true, "shield_id", value)

    override fun getFingerprintId() = preferenceHandler.getString(true, "fingerprint_id", "NIL")

    override fun setFingerprintId(value: String) = preferenceHandler.putString(true, "fingerprint_id", value)

    override fun getAppsFlyerUid() = preferenceHandler.getString(true, "apps_flyer_uid", "")

    override fun setAppsFlyerUid(value: String) = preferenceHandler.putString(true, "apps_flyer_uid", value)

    // UserSessionManager.getAdId returns this value, and its getVisitorId returns the fingerprint
    // id above.
    override fun getAdvertisementModel() = preferenceHandler.getString(false, "advertisement_model", "")

    override fun setAdvertisementModel(value: String) = preferenceHandler.putString(false, "advertisement_model", value)

    override fun getCleverTapId() = preferenceHandler.getString(true, "clever_tap_id", "")

    override fun setCleverTapId(value: String) = preferenceHandler.putString(true, "clever_tap_id", value)

    override fun getShieldModel() = preferenceHandler.getString(true, "shield_model", "")

    override fun setShieldModel(value: String) = preferenceHandler.putString(true, "shield_model", value)

    // endregion

    // region misc / notifications / league

    override fun getUserCategory() = preferenceHandler.getString(false, "user_category", "")

    override fun setUserCategory(value: String) = preferenceHandler.putString(false, "user_category", value)

    // Latlng and the other mixed-case keys are matched exactly; renaming any key here makes its
    // getter return the default until the setter runs again.
    override fun getLatlng() = preferenceHandler.getString(false, "Latlng", "")

    override fun setLatlng(value: String) = preferenceHandler.putString(false, "Latlng", value)

    override fun getVersionModel() = preferenceHandler.getString(false, "version_model", "")

    override fun setVersionModel(value: String) = preferenceHandler.putString(false, "version_model", value)

    override fun getFcmToken() = preferenceHandler.getString(true, "fcmPushToken", "")

    override fun setFcmToken(value: String) = preferenceHandler.putString(true, "fcmPushToken", value)

    override val state: String
        get() = preferenceHandler.getString(false, "state", "")

    override fun setState(value: String) = preferenceHandler.putString(false, "state", value)

    override fun getUserClassification() = preferenceHandler.getString(false, "user_classification", "")

    override fun setUserClassification(value: String) = preferenceHandler.putString(false, "user_classification", value)

    override fun getReadUpdateNotificationIds() = preferenceHandler.getString(false, "READ_UPDATE_NOTIFICATION_IDS", "")

    override fun setReadUpdateNotificationIds(value: String) = preferenceHandler.putString(false, "READ_UPDATE_NOTIFICATION_IDS", value)

    override fun getReadAlertNotificationIds() = preferenceHandler.getString(false, "READ_ALERT_NOTIFICATION_IDS", "")

    override fun setReadAlertNotificationIds(value: String) = preferenceHandler.putString(false, "READ_ALERT_NOTIFICATION_IDS", value)

    // The radius has no key of its own: it is read and written through getCancellationCharge and
    // setCancellationCharge, so any change to those handler methods changes the radius too.
    override fun getRadius() = preferenceHandler.getCancellationCharge()

    override fun setRadius(value: Float) = preferenceHandler.setCancellationCharge(value)

    // Unlike most strings here, an unset value reads as a fixed sentence rather than empty.
    override fun getCancellationChargeText() = preferenceHandler.getString(false, "cancellation_charge_text", "Cancellation charges will be applicable")

    override fun setCancellationChargeText(value: String) = preferenceHandler.putString(false, "cancellation_charge_text", value)

    override fun getReferEarnUrl() = preferenceHandler.getString(false, "Refer_Earn_Url", "")

    override fun setReferEarnUrl(value: String) = preferenceHandler.putString(false, "Refer_Earn_Url", value)

    // The count comes from getInt without a flag and returns -1 when nothing is stored, which
    // callers can tell apart from a stored 0.
    override fun getWithdrawCount() = preferenceHandler.getInt("withdraw_count",-1)

    override fun isNavToNewHome() = preferenceHandler.getBoolean(false, "Nav_to_new_home")

    override fun setNavToNewHome(value: Boolean) = preferenceHandler.putBoolean(false, "Nav_to_new_home", value)

    override fun isTaskStreakAttached() = preferenceHandler.getBoolean(false, "Task_streak_attached")

    override fun setTaskStreakAttached(value: Boolean) = preferenceHandler.putBoolean(false, "Task_streak_attached", value)

    override fun isTaskStreakCompleted() = preferenceHandler.getBoolean(false, "Task_streak_completed")

    override fun setTaskStreakCompleted(value: Boolean) = preferenceHandler.putBoolean(false, "Task_streak_completed", value)

    override fun isLeagueOnboarding() = preferenceHandler.getBoolean(false, "League_Onboarding")

    override fun setLeagueOnboarding(value: Boolean) = preferenceHandler.putBoolean(false, "League_Onboarding", value)

    override fun isEventOnBoardingShown() = preferenceHandler.getBoolean(false, "Event_Onboarding")

    // This pair and hasSentShieldId/setHasSentShieldId read and write the one has_sent_shield_id
    // entry, so a write through either setter is seen by both getters.
    override fun hasShieldIdSent() = preferenceHandler.getBoolean(true, "has_sent_shield_id")

    override fun markShieldIdSent(value: Boolean) = preferenceHandler.putBoolean(true, "has_sent_shield_id", value)

    override fun hasSentShieldId() = preferenceHandler.getBoolean(true, "has_sent_shield_id")

    override fun setHasSentShieldId(value: Boolean) = preferenceHandler.putBoolean(true, "has_sent_shield_id", value)

    // Exact, case-sensitive string match against the NEW_USER category; a blank category gives
    // false.
    override fun isNewUser() = getUserCategory() == UserCategory.NEW_USER.category

    override fun setShouldRefresh(value: Boolean) = preferenceHandler.putBoolean(false, "should_refresh", value)

    override fun getExclusiveFees() = preferenceHandler.getString(false, "exclusive_fees", "")

    override fun isResultsShown() = preferenceHandler.getBoolean(false, "is_results_shown")

    override fun setResultsShown(value: Boolean) = preferenceHandler.putBoolean(false, "is_results_shown", value)


    // endregion
}
