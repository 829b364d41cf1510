/*
 * Provides two composable lambdas: a join label drawn as semibold white 16sp text inside a row,
 * and an info icon drawn from a drawable. Each lambda delegates to a private object's invoke, and
 * the row scope and message string are passed through without being read.
 */
package app.elmero

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R

internal object JoinButtonComposables {
    internal val joinButton: @Composable RowScope.() -> Unit = { JoinButtonContent(this) }
    internal val infoIcon: @Composable (String) -> Unit = { InfoIconContent(it) }

    private object JoinButtonContent {
        @Composable
        operator fun invoke(scope: RowScope) {
            androidx.compose.material.Text(
                text = stringResource(R.string._join_contest_tube_11),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp
            )
        }
    }

    private object InfoIconContent {
        @Composable
        operator fun invoke(message: String) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_info_new),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(1f)
            )
        }
    }
}
