/*
 * Renders a team as a card whose whole surface calls onClick, with a coloured header row above a
 * row of three labelled values, ended by a divider. isJoined steers two things at once: the header
 * colour, and whether the header ends in a joined label or in an edit icon. TeamCardValue lays out
 * each label over its value.
 */
package app.sysavan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.daltetia.MyTeamModel
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

/**
 * One team: a header with the name, the sub-heading (its points, "<n> pts") and, once the team joined a contest,
 * a "joined" label and no edit icon; then total videos, captain and vice captain.
 */
@Composable
fun TeamCard(
    team: MyTeamModel,
    teamName: String,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    isJoined: Boolean,
    subHeadText: String?,
) {
    // Padding comes before background, so the colour and corners sit inside the 16 and 8 dp
    // margin. clickable comes last, so only the card itself, not its margin, takes taps.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(ColorTokens.cardBackground, RoundedCornerShape(8.dp))
            .clickable { onClick() }
    ) {
        // Only the top corners are rounded, at the card's 8 dp, so the header fits the card's top
        // edge. Its padding follows the background, so it acts as inner padding.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    if (isJoined) ColorTokens.joinedHeaderColor else ColorTokens.headerColor,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name comes from the teamName parameter, not from team. Its weight of 1 takes the
            // spare width and pushes the rest to the end.
            AppText(teamName, Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // A null or empty subHeadText leaves the header with just the name and its trailing
            // part.
            if (!subHeadText.isNullOrEmpty()) {
                // subHeadText fills the placeholder of the points resource as given, so "45" is
                // shown in the points form.
                AppText(stringResource(R.string._score_pts, subHeadText), Modifier.padding(horizontal = 8.dp), fontSize = 12.sp)
            }
            if (isJoined) {
                AppText(stringResource(R.string._joined), fontSize = 12.sp, color = ColorTokens.Green)
            } else {
                // The icon has its own clickable inside the card's, so a tap on it calls
                // onEditClick rather than onClick.
                Image(
                    painterResource(R.drawable.ic_edit_team),
                    null,
                    Modifier.size(20.dp).clickable { onEditClick() },
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            // Three equal-weight columns. A captain or vice captain whose title is null shows as
            // empty text.
            TeamCardValue(stringResource(R.string._total_videos), team.totalVideos.toString(), Modifier.weight(1f))
            TeamCardValue(stringResource(R.string._captain), team.captain.title.orEmpty(), Modifier.weight(1f))
            TeamCardValue(stringResource(R.string._vice_captain), team.viceCaptain.title.orEmpty(), Modifier.weight(1f))
        }
        Divider()
    }
}

/**
 * A small secondary label over its value. The value is cut to one line so long titles do not push
 * the row taller.
 */
@Composable
private fun TeamCardValue(label: String, value: String, modifier: Modifier) {
    Column(modifier) {
        AppText(label, fontSize = 11.sp, color = ColorTokens.TextSecondary)
        AppText(value, fontSize = 13.sp, maxLines = 1)
    }
}
