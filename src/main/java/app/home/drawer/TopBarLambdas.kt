/*
 * Holds the top bar's icon slots: hamburger, wallet and bell drawables, each drawn white with no
 * content description. They take no parameters, so each can be passed directly where a plain
 * composable content lambda is expected.
 */
package app.home.drawer

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.drabetia.prod.R

object TopBarLambdas {
    val hamburgerIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_better_hamburger),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

    val walletIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_better_wallet),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

    val bellIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_better_bell),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }
}
