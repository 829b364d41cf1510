/*
 * Renders a coupon list and a tappable apply button for each coupon. couponScreen starts a fetch
 * through the view model, collects its coupon state and draws one couponItem row per coupon. Each
 * couponItem keeps a per-code Boolean flow in the view model's loadingFlags, collects it and hands
 * it to the button's click handler and content. The validate coroutine flips those same flags, so
 * rows recompose when a coupon becomes applied.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import result.UiState
import com.drabetia.uicouponscene.CouponViewModel
import coupon.model.Coupon
import coupon.model.CouponList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.theme.AppTheme
import app.theme.ColorTokens

@Composable fun couponScreen(
    couponType: String,
    effectKey: String,
    viewModel: CouponViewModel = hiltViewModel<CouponViewModel>(),
) {
    AppTheme(
        content = {
            LaunchedEffect(effectKey) {
                // Reruns only when effectKey changes; a new couponType with the same key does not
                // trigger a refetch.
                viewModel.fetchCoupons(couponType, effectKey)
            }

            val state by viewModel.coupon.collectAsState()
            if (state is UiState.Content<*>) {
                // Only Content is drawn; an error or any other state leaves the screen empty.
                val couponList = (state as UiState.Content<CouponList>).data
                // An empty list draws nothing, not even the top spacer.
                if (couponList.isNotEmpty()) {

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp)
                    ) {

                        // Gives a 16dp gap above the first row, and each row is followed by a 6dp
                        // gap, including the last. For example, three coupons get 16 + 3×6 = 34dp
                        // of spacing.
                        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                        couponList.forEach { coupon ->
                            couponItem(coupon = coupon, effectKey = effectKey)
                            Spacer(modifier = Modifier.height(6.dp).fillMaxWidth())
                        }
                    }
                }
            }
        }
    )
}

@Composable fun couponItem(
    coupon: Coupon,
    effectKey: String,
    viewModel: CouponViewModel = hiltViewModel<CouponViewModel>()
) {
    // One applied-state flag per coupon code, created on first display
    if (!viewModel.loadingFlags.containsKey(coupon.code)) {
        // The flag is added only if absent, so a value already set to true survives recomposition.
        viewModel.loadingFlags.put(coupon.code, MutableStateFlow(false))
    }

    // The !! holds because the block above guarantees the key. Collecting the flow makes this row
    // recompose when the flag changes.
    val loadingState = viewModel.loadingFlags[coupon.code]!!.asStateFlow().collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).background(ColorTokens.cardBackground)
            .heightIn(min = 46.dp)
    ) {
        // The title takes all width left over by the 100dp button and wraps to at most two lines.
        Text(text = coupon.title,
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp)
                .padding(vertical = 8.dp).weight(1f),
            color = ColorTokens.textPrimary, fontSize = 14.sp,
            fontWeight = FontWeight.Bold, maxLines = 2)
        // The click handler is built from the collected state, the view model, this coupon and the
        // key.
        Button(onClick = CouponApplyEffect(loadingState, viewModel, coupon, effectKey),
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp).width(100.dp),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.cardBackground)) {
            ApplyButtonContent(loadingState)
        }
    }
}
