package app.coupon

import androidx.lifecycle.viewModelScope
import com.drabetia.uicouponscene.CouponViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts fetching coupons of the given type on the IO dispatcher in the view model's scope,
 * returning without waiting for the fetch.
 */
suspend fun CouponTypeEffect(
    viewModel: CouponViewModel,
    couponType: String,
    effectKey: String
) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        fetchCouponsCoroutine(viewModel, couponType, effectKey)
    }
}
