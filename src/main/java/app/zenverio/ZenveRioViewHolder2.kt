/*
 * RecyclerView holder for a MatchedOrdersBinding that also carries a showMatchDetail flag and
 * three callbacks; CancelChoiceHandler, SellClickHandler and CancelOrderClickHandler forward their
 * arguments to those callbacks.
 */
package app.zenverio

import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.MatchedOrdersBinding
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel

class ZenveRioViewHolder2(
    val binding: MatchedOrdersBinding,
    val showMatchDetail: Boolean,
    val cancelClickListener: (String, String, String) -> Unit,
    val sellClickListener: (ZenveRioModel.MatchedModel) -> Unit,
    val cancelOrderClickListener: (ZenveRioModel.UnMatchedModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
