/*
 * Holds a transaction row binding and reads six status colors from resources once, when the holder
 * is created. Code that binds the row can then reuse these values on every bind.
 */
package minevo

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.RowItemTransactionBinding as LoginBinding
import com.drabetia.common.ui.ShadowCardView
import com.drabetia.prod.R
import androidx.core.content.ContextCompat

class RowColorsViewHolder (val binding:LoginBinding): RecyclerView.ViewHolder(binding.root as ShadowCardView){

    /**
     * The context comes from the root card view, and the root must be a ShadowCardView or the cast
     * throws.
     */
    val context: Context = (binding.root as ShadowCardView).context
    val paleSkyColor = ContextCompat.getColor(context, R.color.pale_sky)
    val emeraldColor = ContextCompat.getColor(context, R.color.emerald)
    val cranberryColor = ContextCompat.getColor(context, R.color.cranberry)
    val darkestGreyColor = ContextCompat.getColor(context, R.color._darkest_grey)
    val purpleButtonColor = ContextCompat.getColor(context, R.color.purple_button)
    val inProgressColor = ContextCompat.getColor(context, R.color._in_progress)
}
