package app.categories

import app.account.WalletsResponse

/** The balance of the wallet of the given type (TOPUP, WINNINGS, PROMOTIONAL...), or null. */
fun WalletsResponse.getBalance(type: String): String? =
    wallets?.firstOrNull { it?.type.equals(type, true) }?.balance
