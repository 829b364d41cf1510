/*
 * Click callback that starts team editing by passing the captured team's id, together with the
 * activity and view model, to startTeamEdit.
 */
package app.elmero

import androidx.appcompat.app.AppCompatActivity
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.daltetia.MyTeamModel

internal class ShareTeamAction(
    private val team: MyTeamModel,
    private val activity: AppCompatActivity,
    private val viewModel: ElmeRoViewModel
) : () -> Unit {
    override fun invoke() {
        startTeamEdit(activity, viewModel, team.id)
    }
}
