package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drabetia.prod.databinding.LayoutInformationDialogCardBinding
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class InformationDialogCard(context: Context) : FrameLayout(context) {

    init {
        // Inflated with no parent, so the root's layout params are not applied from a container.
        val binding =
            LayoutInformationDialogCardBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.layout_information_dialog_card, null, false),
            )
        binding.apply {
            val bottomSheetDialog = BottomSheetDialog(context)
        }
    }
}
