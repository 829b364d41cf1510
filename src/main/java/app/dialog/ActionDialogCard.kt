/*
 * Shows a bottom sheet with an icon, title, description and two buttons, and each button dismisses
 * the sheet before running its own callback. The binding and the dialog are built once per card
 * and then reused. Each showDialog call therefore rewrites every text and listener before showing,
 * and BottomSheetShowListener opens the sheet fully expanded.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.drabetia.prod.databinding.LayoutMultiActionDialogCardBinding as ActionDialogBinding
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionDialogCard(context: Context) : FrameLayout(context) {

    private val binding = ActionDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_multi_action_dialog_card, null, false))
    private val bottomSheetDialog = BottomSheetDialog(context)

    /**
     * Every argument has a default taken from string or drawable resources, so callers pass only
     * the parts that differ.
     */
    fun showDialog(
        iconRes: Int = R.drawable.ic_decision_make,
        title: String = context.getString(R.string.unsure_title),
        description: String = context.getString(R.string.unsure_description),
        primarybuttonText: String = context.getString(R.string.confirm),
        primarybuttonOnClick: () -> Unit = {},
        ghostbuttonText: String = context.getString(R.string.cancel),
        ghostbuttonOnClick: () -> Unit = {},
    ) {
        bottomSheetDialog.apply {
            setContentView(binding.root)
            setOnShowListener(BottomSheetShowListener)
            binding.apply {
                imageView.setImageDrawable(ContextCompat.getDrawable(this@ActionDialogCard.context, iconRes))
                this.title.text = title
                this.description.text = description
                primaryButton.text = primarybuttonText
                // Dismissing first means the sheet is already closing when the callback runs.
                primaryButton.setOnClickListener {
                    dismiss()
                    primarybuttonOnClick()
                }
                ghostButton.text = ghostbuttonText
                ghostButton.setOnClickListener {
                    dismiss()
                    ghostbuttonOnClick()
                }
            }
            show()
        }
    }
}
