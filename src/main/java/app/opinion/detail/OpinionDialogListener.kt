/*
 * Handles the buttons of an opinion detail dialog. The negative button dismisses the dialog and
 * cancels the opinion through the screen's view model. The positive button only dismisses the
 * dialog.
 */
package app.opinion.detail

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.dialog.DialogListener
import app.opinion3.OpinionCancelRequestBody
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import kotlinx.coroutines.launch

class OpinionDialogListener(private val activity: OpinionEventDetailActivity) : DialogListener {
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
        // The cancel request is built from the screen's title and subtitle text, so the subtitle
        // must hold a whole number.
        val cancelOpinionRequestBody = OpinionCancelRequestBody(
            choice = activity.titleText,
            eventId = activity.getEventId(),
            value = activity.subtitleText.toInt()
        )
        val opinionDetailsViewModel: OpinionDetailsViewModel = activity.viewModel
        // The reset runs synchronously, before the coroutine that sends the cancel request is
        // launched.
        opinionDetailsViewModel.resetState()
        opinionDetailsViewModel.viewModelScope.launch {
            opinionDetailsViewModel.cancelOpinion(cancelOpinionRequestBody)
        }
    }

    override fun onPositiveClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
