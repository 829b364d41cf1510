package app.contest3

import app.sysavan.ContestRole
import com.drabetia.tube11.create_team.apis.models.VideoPool
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel

/** The league's video pools as the team screens show them: nothing picked, no role. */
fun List<VideoPool>.toVideoPoolUIModels(): List<VideoPoolUIModel> = map { pool ->
    VideoPoolUIModel(
        info = pool.info,
        section = pool.section,
        videos = pool.videos.map { video ->
            VideoUIModel(
                creator = video.creator.orEmpty(),
                credits = video.credits,
                id = video.id,
                points = video.points,
                thumbnail = video.thumbnail,
                title = video.title,
                isSelected = false,
                personType = ContestRole.None,
            )
        },
        sectionDescription = pool.sectionDescription,
        creditsDescription = pool.creditsDescription,
    )
}
