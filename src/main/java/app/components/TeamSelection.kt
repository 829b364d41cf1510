package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daltetia.MyTeamModel
import app.sysavan.TeamCard

/**
 * A team offered for picking: its card, with the star score as the sub-heading. A tap on the card
 * calls onClick; the card's icon calls onSelect.
 */
@Composable
fun TeamSelection(
    modifier: Modifier,
    team: MyTeamModel,
    name: String,
    starScore: String?,
    enabled: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
) {
    Box(modifier) {
        TeamCard(team = team, teamName = name, onClick = onClick, onEditClick = onSelect, isJoined = enabled, subHeadText = starScore)
    }
}
