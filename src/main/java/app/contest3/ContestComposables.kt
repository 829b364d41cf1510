/*
 * Holds ready-made Compose content lambdas for the contest screens, stored as values on one object
 * so callers can pass them directly as slot content to rows, lazy list items or buttons. The
 * header rows share the header text color and SemiBold weight, and use a weighted Spacer to push
 * their last label to the far end. The four icon lambdas ignore their String argument and draw a
 * fixed drawable that fills its container. itemsContent draws a card only when a stats model is
 * present.
 */
package app.contest3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens.HeaderBackground as HeaderBackground
import app.theme.ColorTokens.headerTextColor as HeaderTextColor
import app.ui.widgets.AppText
import app.contest.model.ContestStatsModel

/**
 * The members are vals rather than functions, so each lambda is built once when the object is
 * initialised and the same instance is handed out on every access.
 */
object ContestComposables {
    // Content on top of the contest list when a user doesn't have teams
    val createTeamsContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row's fixed 40dp height together with CenterVertically keeps this single line of
            // text vertically centred in the bar.
            AppText(
                text = stringResource(R.string._create_unlimited_teams),
                color = HeaderTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The weight 1f Spacer takes all remaining width, so the text stays at the start, and
            // anything added after it would sit at the end.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * The String parameter is never read, so every caller gets the same icon. fillMaxSize(1f)
     * leaves the icon's size entirely to the bounds the caller gives it.
     */
    val prizePoolIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_prize_pool),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f)
        )
    }

    /**
     * Same shape as prizePoolIcon, and it likewise ignores its argument; only the drawable
     * differs.
     */
    val firstTubeIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_tube_11_first),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f)
        )
    }

    /**
     * Same shape as prizePoolIcon, and it likewise ignores its argument; only the drawable
     * differs.
     */
    val usersIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_tube_11_users),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f)
        )
    }

    /**
     * Same shape as prizePoolIcon, and it likewise ignores its argument; only the drawable
     * differs.
     */
    val guaranteedIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_guaranteed),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f)
        )
    }

    // Header row of the ranking list
    val rankUserPointsItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.background(HeaderBackground, RectangleShape)
        ) {
            // The Row has no height modifier, so the 12dp vertical padding on each label sets the
            // header's height. User's 32dp start padding puts it 32dp after the end of Rank.
            AppText(
                text = stringResource(R.string._rank),
                modifier = Modifier
                    .padding(start = 32.dp)
                    .padding(vertical = 12.dp),
                color = HeaderTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            AppText(
                text = stringResource(R.string._user),
                modifier = Modifier
                    .padding(start = 32.dp)
                    .padding(vertical = 12.dp),
                color = HeaderTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Pushes Points to the end edge, where its 32dp end padding mirrors the 32dp start
            // inset of Rank.
            Spacer(modifier = Modifier.weight(1f))
            // After the Row closes, an 8dp Spacer separates this header from the first ranking
            // item below it.
            AppText(
                text = stringResource(R.string._points),
                modifier = Modifier
                    .padding(end = 32.dp)
                    .padding(vertical = 12.dp),
                color = HeaderTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * A null model emits nothing, so that list slot takes no space instead of showing an empty
     * card.
     */
    val itemsContent: @Composable LazyItemScope.(ContestStatsModel?) -> Unit = { item ->
        item?.let { TournamentItemCard(it) }
    }

    /**
     * It uses 16sp labels, larger than the 14sp of the ranking header, and adds a 16dp gap below
     * the row.
     */
    val winningsItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 8.dp)
        ) {
            AppText(
                text = stringResource(R.string._rank),
                color = HeaderTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Pushes the Winnings label to the end edge, just inside the row's 8dp horizontal
            // inset.
            Spacer(modifier = Modifier.weight(1f))
            AppText(
                text = stringResource(R.string._winnings),
                color = HeaderTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * The RowScope receiver lets this be passed as content to Row-scoped slots, such as a Material
     * Button's content. It uses a fixed white color instead of the header color token.
     */
    val reloadButton: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(R.string._reload),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

}
