/*
 * Shows one selectable team as a radio button beside a TeamCard. The caller owns selection through
 * isSelected; the radio reports team.id through onClick, and card taps go to onTeamClick.
 */
package app.sysavan

import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daltetia.MyTeamModel
import app.theme.ColorTokens

@Composable
fun TeamItem(
    modifier: Modifier,
    team: MyTeamModel,
    teamName: String,
    isSelected: Boolean,
    onClick: (String) -> Unit,
    onTeamClick: () -> Unit,
    subHeadText: String? = "",
) {
    Row(modifier = modifier) {
        // A team the user has already joined with ignores radio taps, so its selection can't
        // change from here. The same flag marks the card as joined.
        RadioButton(
            selected = isSelected,
            onClick = { if (!team.hasUserParticipatedWithTeam) onClick(team.id) },
            modifier = Modifier.alignByBaseline(),
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.primary,
                unselectedColor = ColorTokens.unselected,
            ),
        )

        // onEditClick is an empty lambda, so edit taps on the card do nothing here.
        TeamCard(
            team = team,
            teamName = teamName,
            onClick = { onTeamClick() },
            onEditClick = {},
            isJoined = team.hasUserParticipatedWithTeam,
            subHeadText = subHeadText,
        )
    }
}
