/*
 * Forwards three string arguments unchanged to the cancelClickListener of the ZenveRioViewHolder2
 * it was built with.
 */
package app.zenverio

import kotlin.jvm.internal.Lambda

class CancelChoiceHandler(
    val holder: ZenveRioViewHolder2
) : Lambda<Unit>(3), Function3<String, String, String, Unit> {

    override fun invoke(choice: String, value: String, investment: String) {
        holder.cancelClickListener.invoke(choice, value, investment)
    }
}
