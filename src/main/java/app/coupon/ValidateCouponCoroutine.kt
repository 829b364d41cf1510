/*
 * Validates one coupon code and reports the result to the observer for effectKey. Only IOException
 * is turned into a Failure; other exceptions propagate to the caller.
 */
package app.coupon

import app.error.ApiException2 as ApiException
import com.drabetia.template.BetterError
import com.drabetia.uicouponscene.CouponViewModel
import coupon.model.Coupon
import coupon.model.CouponValidateRequest
import result.Result
import java.io.IOException

suspend fun validateCouponCoroutine(
    vm: CouponViewModel,
    coupon: Coupon,
    effectKey: String
) {
    // A network failure, such as no connection or a timeout, is reported as an apply error.
    val result = try {
        vm.couponRepository.validateCoupon(CouponValidateRequest(couponCode = coupon.code))
    } catch (e: IOException) {
        val apiException = ApiException(e)
        Result.Failure(BetterError(apiException.userMessage, apiException.errorCode, apiException.title))
    }
    when (result) {
        is Result.Failure -> {
            CouponEffectRegistry.observers[effectKey]?.onCouponApplyError(result.error)
        }
        is Result.Success -> {
            // The flag is looked up by the code the server returned, not the clicked coupon's
            // code.
            val flow = vm.loadingFlags[result.data.code]
            flow?.let { stateFlow ->
                vm.loadingFlags.forEach { (_, cur) -> cur.value = false }
                stateFlow.value = true
            }
            // The observer receives the returned coupon, not the clicked one.
            CouponEffectRegistry.observers[effectKey]?.onCouponApplied(coupon = result.data)
        }
    }
}
