/*
 * A click callback that launches the held result launcher with its one fixed wallet item.
 */
package app.wallet.ui

import app.account.WalletsResponse

class ItemSelectAction(
    val onSelect: androidx.activity.compose.ManagedActivityResultLauncher<WalletsResponse, Boolean>,
    val item: WalletsResponse
) : () -> Unit {
    override fun invoke() {
        onSelect.launch(item)
    }
}
