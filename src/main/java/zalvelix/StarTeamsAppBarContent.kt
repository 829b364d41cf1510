/*
 * Top app bar with only a back button and the star teams title; pressing back finishes the
 * activity.
 */
package zalvelix

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chip.TopAppBarBackOnly
import com.drabetia.prod.R

@Composable
internal fun StarTeamsAppBarContent(activity: Activity) {
    TopAppBarBackOnly(title = stringResource(R.string._star_teams), onBackPressed = FinishActivityAction(activity))
}
