package balance

import com.drabetia.uicomponents.lowbalance.model.InsufficientBalanceError
import com.google.gson.Gson

/**
 * The low-balance error's message carries the user's balances by wallet, as JSON
 * ({"PROMOTIONAL": .., "TOPUP": .., "WINNINGS": ..}); the low-balance sheet shows them with the
 * amount the user tried to put in.
 */
object BalanceUtils {
    fun toBalance(message: String?, amountYouPutIn: Float): InsufficientBalanceError {
        val balance = try {
            Gson().fromJson(message, InsufficientBalanceError::class.java)
        } catch (e: Exception) {
            null
        }
        return InsufficientBalanceError(
            balance?.promotional ?: "0",
            balance?.topUp ?: "0",
            balance?.winnings ?: "0",
            amountYouPutIn
        )
    }
}
