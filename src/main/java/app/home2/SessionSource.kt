package app.home2

interface SessionSource {
    /**
     * The referral bonus the user can expect (GET profile/validate_referral), one value a collection.
     */
    fun getSession(): kotlinx.coroutines.flow.Flow<opinion.models.ReferralBonusResponse>
}
