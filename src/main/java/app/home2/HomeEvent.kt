/*
 * Sealed home events. Dismissed is a stateless object, while the others carry their payload per
 * instance.
 */
package app.home2

import app.error.ApiException2 as ApiException
import opinion.models.ReferralBonusResponse

sealed class HomeEvent {
    class Loaded(val data: ApiException) : HomeEvent()
    object Dismissed : HomeEvent()
    class ReferralBonus(val referralBonus: ReferralBonusResponse) : HomeEvent()
}
