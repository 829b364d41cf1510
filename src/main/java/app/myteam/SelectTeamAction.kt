/*
 * Invoking this callback passes the bound team's id to onSelect.
 */
package app.myteam

import app.daltetia.MyTeamModel

class SelectTeamAction(
    private val onSelect: (String) -> Unit,
    private val team: MyTeamModel,
) : () -> Unit {
    override fun invoke() {
        onSelect(team.id)
    }

}
