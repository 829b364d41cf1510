/*
 * A lambda over a league list, a composer and change flags whose body does nothing and returns
 * Unit.
 */
package history.scene

import androidx.compose.runtime.Composer
import com.drabetia.common.model.LeagueResponseModel

internal class ListItemsLambda() : (List<LeagueResponseModel?>, Composer, Int) -> Unit {
    override fun invoke(it: List<LeagueResponseModel?>, composer: Composer, changed: Int) = Unit
}
