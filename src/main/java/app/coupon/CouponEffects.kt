/*
 * Ties coupon event callbacks to composition: one CouponEffectObserver is remembered per key,
 * added to CouponEffectRegistry when remembered, and removed when forgotten or abandoned.
 */
package app.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.drabetia.template.BetterError
import coupon.model.Coupon
import kotlinx.coroutines.CoroutineScope

/**
 * A side effect composable that captures key lifecycle event for the coupon listing.
 */
@OptIn(InternalComposeApi::class)
@Composable
fun CouponEffects(
    key: Any,
    couponsLoaded: (suspend CoroutineScope.() -> Unit),
    couponClicked: (suspend CoroutineScope.(Coupon) -> Unit),
    couponApplied: (suspend CoroutineScope.(Coupon) -> Unit),
    couponApplyError: (suspend CoroutineScope.(BetterError) -> Unit)
) {
    // Read during composition, so the observer's scope runs in the composer's coroutine context.
    val applyContext = currentComposer.applyCoroutineContext
    // Only a key change builds a new observer; while the key stays the same, later lambdas are
    // ignored.
    remember(key) {
        CouponEffectObserver(
            key,
            applyContext,
            couponsLoaded, couponClicked,
            couponApplied, couponApplyError
        )
    }
}
