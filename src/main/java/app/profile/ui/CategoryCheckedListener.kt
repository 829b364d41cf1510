package app.profile.ui

import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import app.account.Category
import com.drabetia.prod.R
import com.google.android.material.chip.Chip

/**
 * One interest chip of the edit-profile sheet: checking it adds the category's id to the dialog's
 * interests and fills the chip, unchecking takes both back.
 */
class CategoryCheckedListener(
    val chip: Chip,
    val dialog: ProfileEditDialog,
    val category: Category
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            dialog.interests.add(category.id)
        } else {
            dialog.interests.remove(category.id)
        }
        chip.chipBackgroundColor = AppCompatResources.getColorStateList(
            chip.context,
            if (isChecked) R.color.main_color else R.color.light_grey
        )
    }
}
