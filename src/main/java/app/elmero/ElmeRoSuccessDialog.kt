/*
 * Builds a bottom sheet whose Compose content is a centred congratulations headline above one
 * full-width button. Tapping the button closes the sheet and ends the host activity after handing
 * it a result code, so the user also leaves the screen underneath.
 */
package app.elmero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shown once the contest is joined. "Continue to contest" ends the join screen with result 900,
 * which makes the league and contest screens refetch.
 */
class ElmeRoSuccessDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // With cancelling off, neither back nor a tap outside closes the sheet, so the button
            // is the way out and the result gets set.
            isCancelable = false
            setContent {
                Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(stringResource(R.string._congratulations), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    // The click sets the result before finish, because a result set after finish
                    // is not passed back to the caller. The label comes from
                    // ContinueButtonComposables.continueButton.
                    Button(
                        onClick = {
                            dismiss()
                            requireActivity().setResult(900)
                            requireActivity().finish()
                        },
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.Primary),
                        content = ContinueButtonComposables.continueButton,
                    )
                }
            }
        }
}
