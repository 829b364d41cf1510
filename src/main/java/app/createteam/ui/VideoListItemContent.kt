/*
 * Lazy-list item that forwards the team preview's title and subtitle, together with the given
 * title, loading flag, videos and count, to TeamPreviewRow.
 */
package app.createteam.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import team.TeamPreviewDetailsUI

class VideoListItemContent(private val teamConfig: TeamPreviewDetailsUI, private val title: String?, private val isLoading: Boolean, private val videos: List<VideoUIModel>, private val count: Int, private val tags: List<String>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val teamTitle = teamConfig.title
            val teamSubtitle = teamConfig.subtitle
            // A null title becomes empty, and only the number of tags reaches the row, not the
            // tags themselves.
            val orEmpty = title ?: ""
            TeamPreviewRow(teamTitle, teamSubtitle, orEmpty, isLoading, videos, count, tags.size, composer, 32768)
        }
    }
}
