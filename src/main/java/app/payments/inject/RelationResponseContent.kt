/*
 * Passes a MineVoRelationResponse straight to RelationTable, imported under a local alias, without
 * passing any modifier argument.
 */
package app.payments.inject

import androidx.compose.runtime.Composable
import app.wallet.ui.RelationTable as RelationTableWithDefaultModifier
import com.drabetia.payments.ui.model.MineVoRelationResponse

/**
 * Renders a MineVoRelationResponse as a table.
 */
@Composable
fun RelationResponseContent(response: MineVoRelationResponse) {
    RelationTableWithDefaultModifier(relation = response)
}
