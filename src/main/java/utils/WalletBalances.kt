package utils

import app.account.WalletsResponse

/** The balance of the wallet of the given type, or null when the response has none. */
fun getWalletBalance(wallets: WalletsResponse, type: String): String? =
    wallets.wallets?.firstOrNull { it?.type.equals(type, ignoreCase = true) }?.balance
