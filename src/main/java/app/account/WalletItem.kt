package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, and balance is kept as text rather than a number.
 */
data class WalletItem(@b_2("type")
                      val type: String?,
                      @b_2("balance")
                      val balance: String?) {

    override fun toString(): String = "WalletBean(type=$type, balance=$balance)"
}
