package minevo

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import commonui.LoginBinding
import com.drabetia.common.ui.ShadowCardView
import com.drabetia.prod.R
import theme.ThemeColors

/**
 * The root is cast to ShadowCardView, so inflating any other root type throws ClassCastException.
 */
class RowColorsViewHolder (val binding:LoginBinding): RecyclerView.ViewHolder(binding.root as ShadowCardView){

    /**
     * The colors are resolved once, when the holder is created, from the card's context rather
     * than on each bind.
     */
    val context: Context = (binding.root as ShadowCardView).context
    val paleSkyColor = ThemeColors.Impl.getColor(context, R.color.pale_sky)
    val emeraldColor = ThemeColors.Impl.getColor(context, R.color.emerald)
    val cranberryColor = ThemeColors.Impl.getColor(context, R.color.cranberry)
    val darkestGreyColor = ThemeColors.Impl.getColor(context, R.color._darkest_grey)
    val purpleButtonColor = ThemeColors.Impl.getColor(context, R.color.purple_button)
    val inProgressColor = ThemeColors.Impl.getColor(context, R.color._in_progress)
}
