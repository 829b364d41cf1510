package app.myteam

import androidx.compose.runtime.Composable
import app.daltetia.MyTeamModel
import app.sysavan.TeamCard

/**
 * A row of the my-teams tab: a tap previews the team, the edit icon edits it.
 */
@Composable
fun TeamListItem(team: MyTeamModel, onPreview: () -> Unit, onEdit: () -> Unit) {
    TeamCard(
        team = team,
        teamName = team.name.orEmpty(),
        onClick = onPreview,
        onEditClick = onEdit,
        isJoined = team.hasUserParticipatedWithTeam,
        subHeadText = team.starScore,
    )
}
