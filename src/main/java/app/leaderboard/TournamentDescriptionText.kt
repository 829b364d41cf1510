package app.leaderboard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.drabetia.uitournamentscene.remote.data.TournamentMetaData

/** Shows the tournament title, or an empty text while no metadata is available. */
@Composable
internal fun TournamentDescriptionText(
    metaDataState: State<TournamentMetaData?>,
) {
    // Missing metadata or a missing title shows an empty string, so the text stays in place.
    Text(
        text = metaDataState.value?.title ?: "",
    )
}
