/*
 * Two small pieces for a withdrawal bottom sheet. One is an action object that dismisses the sheet
 * it was built with when it is invoked. The other is the confirm button's row content: the
 * localized withdraw label in white, 16 sp, semibold.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Closes the withdrawal breakup sheet. */
class CloseSheetAction(private val bottomSheet: BottomSheetDialogFragment) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
    }
}

/** The breakup sheet's confirm button label. */
object WithdrawButtonContent {
    /**
     * One lambda is made when the object is first used, so every button that takes it gets the
     * same RowScope content.
     */
    val content: @Composable RowScope.() -> Unit = {
        AppText(text = stringResource(R.string._withdraw), color = ColorTokens.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
