package app.coupon

import com.drabetia.uicouponscene.CouponViewModel
import coupon.model.Coupon
import coupon.model.CouponValidateRequest
import result.Result

suspend fun validateCouponCoroutine(
    vm: CouponViewModel,
    coupon: Coupon,
    effectKey: String
) {
    // No try/catch here, so thrown exceptions reach the caller.
    when (val result = vm.couponRepository.validateCoupon(CouponValidateRequest(couponCode = coupon.code))) {
        is Result.Failure -> {
            CouponEffectRegistry.observers[effectKey]?.onCouponApplyError(result.error)
        }
        is Result.Success -> {
            // The flag is looked up by the code the server returns, not the clicked coupon's code.
            val flow = vm.loadingFlags[result.data.code]
            flow?.let { stateFlow ->
                vm.loadingFlags.forEach { (_, cur) -> cur.value = false }
                stateFlow.value = true
            }
            CouponEffectRegistry.observers[effectKey]?.onCouponApplied(coupon = result.data)
        }
    }
}
