/*
 * Shows a modal card with a title, a description and one button, and reports how it ended through
 * onResult. Closing it without a claim clears the view model's dialogState before passing null, so
 * the host stops showing the dialog. Claiming passes the response and leaves dialogState as it is,
 * so what follows is up to the host.
 */
package com.drabetia.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.betterhome.ui.HomeComposableViewModel
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.prod.R

/**
 * A streak's dialog: its title and description. With a spin-the-wheel response the button claims
 * it (onResult gets the response); without one the button and dismissal just close it (null).
 */
@Composable
fun StreaksSpinWheelDialog(
    homeComposableViewModel: HomeComposableViewModel,
    spinWheelResponse: SpinWheelResponseModel?,
    title: String,
    description: String,
    onResult: (SpinWheelResponseModel?) -> Unit,
) {
    // Dismissal and the button's no-response path share this, so both clear dialogState first and
    // then report null. The host therefore sees the dialog state gone before its callback runs.
    val close = {
        homeComposableViewModel.dialogState.value = null
        onResult(null)
    }
    // Tapping outside or pressing back always calls close, even when a response is waiting, so
    // dismissing gives up the claim and onResult gets null.
    Dialog(onDismissRequest = close) {
        Column(
            Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(20.dp)
        ) {
            AppText(text = title, color = ColorTokens.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            AppText(text = description, modifier = Modifier.padding(top = 8.dp), color = ColorTokens.textSecondary, fontSize = 14.sp)
            // The choice is made at click time: with a response only onResult(response) runs, and
            // with null close runs.
            Button(
                onClick = { if (spinWheelResponse != null) onResult(spinWheelResponse) else close() },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.got_it))
            }
        }
    }
}
