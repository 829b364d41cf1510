/*
 * Function object built on a ZenveRioViewHolder2; each invoke forwards the MatchedModel unchanged
 * to the holder's sellClickListener.
 */
package app.zenverio

import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import kotlin.jvm.internal.Lambda

class SellClickHandler(
    val holder: ZenveRioViewHolder2
) : Lambda<Unit>(1), Function1<ZenveRioModel.MatchedModel, Unit> {

    override fun invoke(opinionMatchedModel: ZenveRioModel.MatchedModel) {
        holder.sellClickListener.invoke(opinionMatchedModel)
    }
}
