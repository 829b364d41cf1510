/*
 * Loads coupons from the view model's repository and publishes the outcome to mutableCoupon. A
 * Failure becomes UiState.Error. A Success becomes Content and then notifies the observer for
 * effectKey, so the observer runs after the state is set.
 */
package app.coupon

import app.error.ApiException2 as ApiException
import com.drabetia.template.BetterError
import result.UiState
import com.drabetia.uicouponscene.CouponViewModel
import app.home.ErrorLiveDataUtil
import kotlinx.coroutines.CancellationException
import result.Result

suspend fun fetchCouponsCoroutine(vm: CouponViewModel, couponType: String, effectKey: String) {
    try {
        when (val result = vm.couponRepository.fetchCoupons()) {
            is Result.Failure -> {
                vm.mutableCoupon.value = UiState.Error(result.error)
            }
            is Result.Success -> {
                vm.mutableCoupon.value = UiState.Content(result.data)
                CouponEffectRegistry.observers[effectKey]?.onCouponsLoaded()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch, because it is an Exception too.
        // Otherwise a cancelled fetch would be posted as an error.
        throw e
    } catch (e: Exception) {
        // Other thrown exceptions reach mutableCoupon through ErrorLiveDataUtil rather than a direct
        // UiState.Error.
        val apiException = ApiException(e)
        ErrorLiveDataUtil.postError(
            BetterError(
                message = apiException.userMessage,
                errorCode = apiException.errorCode,
                errorTitle = apiException.title
            ),
            vm.mutableCoupon
        )
    }
}
