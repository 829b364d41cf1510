/*
 * Shows a one-button information bottom sheet; bind sets its title, message, button text and
 * cancelability, then shows it. The binding and the dialog are built once in init and reused on
 * every bind. The button dismisses the sheet before running onButtonClick, and the dismiss
 * listener fires onDismiss on every dismissal, including the one the button causes.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drabetia.prod.databinding.LayoutInformationDialogCardBinding as InformationDialogLayoutBinding
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class InformationDialogCard(context: Context) : FrameLayout(context) {

    private val binding: InformationDialogLayoutBinding
    private val bottomSheetDialog: BottomSheetDialog

    init {
        binding =
            InformationDialogLayoutBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.layout_information_dialog_card, null, false),
            )
        binding.apply {
            bottomSheetDialog = BottomSheetDialog(context)
        }
    }

    fun bind(
        title: String,
        message: String,
        buttonTitle: String,
        isCancelable: Boolean,
        onDismiss: (() -> Unit)?,
        onButtonClick: () -> Unit,
    ) {
        binding.dialogTitle.text = title
        binding.dialogDescription.text = message
        binding.dialogButton.text = buttonTitle
        binding.dialogButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            onButtonClick()
        }
        bottomSheetDialog.setContentView(binding.root)
        // With isCancelable false, back presses and touches outside do not close the sheet, so the
        // button's own dismiss is the only way out here.
        bottomSheetDialog.setCancelable(isCancelable)
        bottomSheetDialog.setOnDismissListener { onDismiss?.invoke() }
        bottomSheetDialog.show()
    }
}
