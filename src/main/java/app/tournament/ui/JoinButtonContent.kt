/*
 * Row content for a join button. It shows one white, 16 sp, normal-weight text built from the
 * _join_at string resource, with the tournament's metadata count, turned into a string, as the
 * format argument. The row scope, composer and changed flags are never read.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import tournament.TournamentResponse

class JoinButtonContent(
    public val zalroNex: TournamentResponse,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        parameter: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        Text(
            text = stringResource(
                id = R.string._join_at,
                zalroNex.metadata.count.toString(),
            ),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
