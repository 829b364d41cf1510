package categories

import app.account.WalletsResponse

object CategoryUtils {
    /** The balance of the wallet of the given type, or null when the response has none. */
    fun findValue(response: WalletsResponse, type: String): String? =
        response.wallets?.firstOrNull { it?.type == type }?.balance
}
