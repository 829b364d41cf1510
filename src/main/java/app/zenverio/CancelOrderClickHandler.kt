/*
 * Wraps a ZenveRioViewHolder2 as a one-argument function; each invoke passes the UnMatchedModel
 * straight to the holder's cancelOrderClickListener.
 */
package app.zenverio

import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import kotlin.jvm.internal.Lambda

class CancelOrderClickHandler(
    val holder: ZenveRioViewHolder2
) : Lambda<Unit>(1), Function1<ZenveRioModel.UnMatchedModel, Unit> {

    override fun invoke(unMatchedModel: ZenveRioModel.UnMatchedModel) {
        holder.cancelOrderClickListener.invoke(unMatchedModel)
    }
}
