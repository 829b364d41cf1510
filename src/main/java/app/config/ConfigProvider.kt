package app.config

import android.content.Context
import android.content.Intent
import com.drabetia.uitournamentscene.ui.TournamentUiActivity

/** Opens a tournament by its id (search results' tournament banners, home tournament links). */
class ConfigProvider {
    fun getTournamentIntent(context: Context, tournamentId: String): Intent =
        Intent(context, TournamentUiActivity::class.java).putExtra("TOURNAMENT_ID", tournamentId)

    fun getIntent(context: Context, tournamentId: String): Intent = getTournamentIntent(context, tournamentId)
}
