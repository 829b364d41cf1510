/*
 * Orders videos by credits, lowest first, via compareValues.
 */
package app.createteam.ui

import com.drabetia.tube11.create_team.apis.models.VideoUIModel

class VideoAscComparator : Comparator<VideoUIModel> {
    override fun compare(
        o1: VideoUIModel,
        o2: VideoUIModel,
    ) = compareValues(o1.credits, o2.credits)
}
