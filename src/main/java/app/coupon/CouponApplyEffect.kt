package app.coupon

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.drabetia.uicouponscene.CouponViewModel
import coupon.model.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class CouponApplyEffect(
    private val applied: MutableState<Boolean>,
    private val viewModel: CouponViewModel,
    private val coupon: Coupon,
    private val effectKey: String
) : () -> Unit {

    /**
     * This does nothing once applied is true. Otherwise the click and validation coroutines launch
     * separately on IO, so their order is not fixed.
     */
    override fun invoke() {
        if (!applied.value) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                CouponClickedCoroutine(effectKey, coupon)
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ValidateCouponCoroutine(viewModel, coupon, effectKey)
            }
        }
    }

}
