package app.payments.inject

import androidx.compose.runtime.Composable
import com.drabetia.payments.ui.TopupActivity
import app.coupon.CouponEffects
import coupon.couponEntry

@Composable
fun TopupActivity.TopupCouponContent() {
    // Connects the top-up handlers to the shared coupon effects.
    CouponEffects(
        tag = "TopUpCoupon",
        TopupActivityInitSuspend = { this@TopupCouponContent.TopupActivityInitSuspend() },
        CouponInitEffect = { data -> this@TopupCouponContent.TopupCouponInitEffect(data) },
        CouponSuccessEffect = { data ->
            this@TopupCouponContent.TopupCouponSuccessEffect(
                data
            )
        },
        CouponErrorEffect = { error ->
            this@TopupCouponContent.TopupCouponErrorEffect(
                error
            )
        },
    )
    // Uses the same tag as CouponEffects above, so keep the two identical.
    couponEntry("", "TopUpCoupon")
}
