package app.wallet.ui

import app.account.WalletsResponse

/**
 * No-argument callback that always passes the same item to onSelect, so it can be used as a click
 * handler.
 */
class ItemSelectAction(
    val onSelect: g.j_2<WalletsResponse, Boolean>,
    val item: WalletsResponse
) : () -> Unit {
    override fun invoke() {
        onSelect.a(item)
    }
}
