/*
 * Forwards the held team's id to onSelect when invoked.
 */
package zalvelix

import app.daltetia.MyTeamModel

class TeamClickAction(
    private val onSelect: (String) -> Unit,
    private val team: MyTeamModel
) : () -> Unit {
    override fun invoke() {
        onSelect(team.id)
    }
}
