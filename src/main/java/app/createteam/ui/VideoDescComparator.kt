/*
 * Orders videos by credits, highest first, by swapping the arguments to compareValues.
 */
package app.createteam.ui

import com.drabetia.tube11.create_team.apis.models.VideoUIModel

class VideoDescComparator : Comparator<VideoUIModel> {
    override fun compare(
        o1: VideoUIModel,
        o2: VideoUIModel,
    ) = compareValues(o2.credits, o1.credits)
}
