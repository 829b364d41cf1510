/*
 * Builds the withdrawal breakup bottom sheet in Compose. WithdrawEarningsSheet collects the view
 * model's withdrawBreakupState and draws content only for a Content state, taking its data as a
 * string-keyed map whose entries each become one WithdrawDetailRow. Below the rows sit a clickable
 * top-up row and a confirm button. Their click handlers are action objects built from the bottom
 * sheet fragment, the current Context and the view model, so closing and confirming both go
 * through the fragment passed in.
 */
package app.wallet.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as CustomText
import app.ui.widgets.formatAmount
import app.theme.ColorTokens.ink as Black
import app.theme.ColorTokens.Divider as GreyDisabled
import app.theme.ColorTokens.textHint as GreyLight
import app.theme.ColorTokens.muted as GreyLight2
import app.theme.ColorTokens.White as White
import app.wallet.StringKeyMap as WithdrawBreakupResponse
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lays out one breakup line, with the title and an optional subtitle in parentheses on the left
 * and the formatted amount on the right in the given color.
 */
@Composable
public fun WithdrawDetailRow(
  modifier: Modifier,
  title: String,
  subtitle: String? = null,
  value: String,
  color: Color,
) {
  Row(modifier = modifier.padding(vertical = 8.dp)) {
    Column {
      CustomText(
         text = title,
         color = White,
         fontSize = 14.sp,
         fontWeight = FontWeight.Medium,
      )
      // A null subtitle draws nothing, so the title column then holds a single line.
      if (subtitle != null) {
        CustomText(
           text = "(" + subtitle + ")",
           color = GreyLight,
           fontSize = 8.sp,
           fontWeight = FontWeight.Normal,
        )
      }
    }
    // The weighted spacer takes all leftover width, which pushes the amount to the row's end edge.
    Spacer(Modifier.weight(1f))
    CustomText(
       text = formatAmount(value, 0),
       color = color,
       fontSize = 14.sp,
       fontWeight = FontWeight.Medium,
    )
  }
}

@Composable
public fun WithdrawEarningsSheet(viewModel: WithdrawEarningsViewModel, bottomSheet: BottomSheetDialogFragment) {
  val uiState by viewModel.withdrawBreakupState.collectAsState()
  // Any state other than Content renders nothing, so the sheet stays empty until a Content state
  // is emitted.
  if (uiState is ViewState.Content<*>) {
    Column(Modifier.fillMaxWidth()) {
      Spacer(Modifier.height(12.dp))
      Row(
         modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      ) {
        // Equal weighted spacers on both sides center the title between the row start and the
        // close icon.
        Spacer(Modifier.weight(1f))
        CustomText(
           text = stringResource(R.string.withdraw_details),
           color = White,
           fontSize = 16.sp,
           fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.weight(1f))
        Image(
           painter = painterResource(R.drawable.ic_close),
           contentDescription = null,
           modifier = Modifier.size(10.dp, 10.dp).align(Alignment.CenterVertically)
              .clickable(onClick = CloseSheetAction(bottomSheet)),
           colorFilter = ColorFilter.tint(GreyLight2),
        )
      }
      Spacer(Modifier.height(12.dp))
      // The cast takes the Content payload as a WithdrawBreakupResponse, and rows follow the map's
      // entry iteration order.
      val breakup: WithdrawBreakupResponse = (uiState as ViewState.Content<WithdrawBreakupResponse>).data
      // For an empty map lastIndex is -1, so no entry matches it and no dividers are drawn; with
      // one entry, index 0 is also the last.
      val lastIndex: Int = breakup.size - 1
      var index: Int = 0
      for (entry in breakup.entries) {
        // The last entry is framed by dividers above and below
        if (index == lastIndex) {
          Divider(modifier = Modifier.fillMaxWidth().height(0.5.dp), color = GreyDisabled)
        }
        WithdrawDetailRow(
           modifier = Modifier.padding(horizontal = 16.dp),
           title = entry.key,
           subtitle = null,
           value = entry.value,
           color = if (index != 0 && index != lastIndex) White else Black,
        )
        if (index == lastIndex) {
          Divider(modifier = Modifier.fillMaxWidth().height(0.5.dp), color = GreyDisabled)
        }
        // The index is kept by hand alongside the entries so that the first and last checks above
        // line up with iteration order.
        index += 1
      }
      // LocalContext is read during composition so that OpenTopUpAction holds a Context for when
      // the row is clicked.
      val context: Context = LocalContext.current
      Spacer(Modifier.height(12.dp))
      // The background comes before the padding, so it fills the whole row, while clickable comes
      // after it and so covers only the area inside the 4 dp inset.
      Row(
         modifier = Modifier.fillMaxWidth().background(Color(0xFFDFD9EF)).padding(4.dp)
            .clickable(onClick = OpenTopUpAction(context, viewModel)),
      ) {
        Image(
           painter = painterResource(R.drawable.ic_topup_deeplink),
           contentDescription = null,
           modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically),
        )
        CustomText(
           text = stringResource(R.string.less_tds),
           modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp),
           color = White,
           fontSize = 14.sp,
           fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.weight(1f))
        Image(
           painter = painterResource(R.drawable.ic_next_arrow),
           contentDescription = null,
           modifier = Modifier.align(Alignment.CenterVertically).padding(end = 16.dp),
        )
      }
      Spacer(Modifier.height(24.dp))
      // Confirming runs DismissAndConfirmAction with the sheet and the view model, and the
      // button's label comes from WithdrawButtonContent.content.
      Button(
         onClick = DismissAndConfirmAction(bottomSheet, viewModel),
         modifier = Modifier.height(48.dp).fillMaxWidth().padding(horizontal = 16.dp),
         elevation = null,
         border = BorderStroke(1.dp, Black),
         colors = ButtonDefaults.buttonColors(backgroundColor = Black, contentColor = Black),
         content = WithdrawButtonContent.content,
      )
      Spacer(Modifier.height(24.dp))
    }
  }
}
