/*
 * Connects the top-up screen to the coupon flow. CouponEffects takes topupInitViewBlock as the
 * loaded coupons and sends clicks, successful applies and apply errors to the three TopupCoupon
 * effect functions.
 */
package app.payments.inject

import androidx.compose.runtime.Composable
import com.drabetia.payments.ui.TopupActivity
import app.coupon.CouponEffects
import app.coupon.couponEntry

@Composable
fun TopupActivity.TopupCouponContent() {
    CouponEffects(
        key = "TopUpCoupon",
        couponsLoaded = topupInitViewBlock,
        couponClicked = { data -> this@TopupCouponContent.TopupCouponInitEffect(data) },
        couponApplied = { data ->
            this@TopupCouponContent.TopupCouponSuccessEffect(
                data
            )
        },
        couponApplyError = { error ->
            this@TopupCouponContent.TopupCouponErrorEffect(
                error
            )
        },
    )
    // couponEntry receives the same "TopUpCoupon" key that is passed to CouponEffects above.
    couponEntry("", "TopUpCoupon")
}
