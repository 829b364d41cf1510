/*
 * Contract a home host implements to receive referral bonus data, refresh requests and popup data.
 */
package app.home2

import app.error.ApiException2 as ApiException
import opinion.models.ReferralBonusResponse

interface HomeCallbacks {
    fun onReferralBonus(referralBonusResponse: ReferralBonusResponse)
    fun onRefresh()
    fun onPopupData(popupData: ApiException)
}
