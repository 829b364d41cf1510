/*
 * Fills a lazy list with a banner item at position 0, followed by one bullet row for each string,
 * in list order.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyListScope
import tournament2.TournamentComposables.banner as tournamentImage

class TournamentLazyListContent(private val items: List<String>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            tournamentImage()
        }
        // All bullet rows share one TournamentBulletList, and each row looks up its own string by
        // index.
        val bulletList = TournamentBulletList(items)
        // The contentType lambda returns null for every index, so all bullet rows fall under one
        // shared type.
        scope.items(
            items.size,
            contentType = TournamentListKeyLambda(items),
            itemContent = { index -> bulletList(this, index) }
        )
    }
}
