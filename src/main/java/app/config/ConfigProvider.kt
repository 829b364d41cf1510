package app.config

import android.content.Context
import android.content.Intent

/** Opens a tournament by its id (search results' tournament banners, home tournament links). */
class ConfigProvider {
    fun getTournamentIntent(context: Context, tournamentId: String): Intent =
        Intent().setClassName(context, "com.drabetia.uitournamentscene.ui.TournamentUiActivity")
            .putExtra("TOURNAMENT_ID", tournamentId)

    fun getIntent(context: Context, tournamentId: String): Intent = getTournamentIntent(context, tournamentId)
}
