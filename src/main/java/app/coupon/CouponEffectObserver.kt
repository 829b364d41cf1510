package app.coupon

import androidx.compose.runtime.RememberObserver
import com.drabetia.template.BetterError
import coupon.model.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * [RememberObserver] for CouponEffects
 */
class CouponEffectObserver(
    private val key: Any,
    parentCoroutineContext: CoroutineContext,
    private val couponsLoaded: (suspend CoroutineScope.() -> Unit),
    private val couponClicked: (suspend CoroutineScope.(Coupon) -> Unit),
    private val couponApplied: (suspend CoroutineScope.(Coupon) -> Unit),
    private val couponApplyError: (suspend CoroutineScope.(BetterError) -> Unit)
) : RememberObserver, CouponHandler {
    /**
     * Every callback runs as an extension on this scope, which is built from the composer's apply
     * context.
     */
    private val scope = CoroutineScope(parentCoroutineContext)

    override suspend fun onCouponApplied(coupon: Coupon) {
        scope.couponApplied(coupon)
    }

    override suspend fun onCouponClicked(coupon: Coupon) {
        scope.couponClicked(coupon)
    }

    override fun onRemembered() {
        // Only one observer is kept per key, so a newer remembered instance replaces the older
        // entry.
        if (CouponEffectRegistry.observers.containsKey(key)) {
            CouponEffectRegistry.unregister(key)
        }
        CouponEffectRegistry.observers[key] = this
    }

    override suspend fun onCouponsLoaded() {
        scope.couponsLoaded()
    }

    override suspend fun onCouponApplyError(error: BetterError) {
        scope.couponApplyError(error)
    }

    /**
     * Removal is by key, but only while this observer is still the one registered under it.
     */
    override fun onForgotten() {
        if (CouponEffectRegistry.observers[key] === this) {
            CouponEffectRegistry.unregister(key)
        }
    }

    /**
     * An abandoned value never entered composition, so its key is cleared only while it is still the
     * one registered under it.
     */
    override fun onAbandoned() {
        if (CouponEffectRegistry.observers[key] === this) {
            CouponEffectRegistry.unregister(key)
        }
    }
}
