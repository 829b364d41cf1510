/*
 * Describes one wallet as a type label and a balance, both nullable strings.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class WalletItem(@SerializedName("type")
                      val type: String?,
                      @SerializedName("balance")
                      val balance: String?) {

    /**
     * Prints under the label WalletBean rather than WalletItem.
     */
    override fun toString(): String = "WalletBean(type=$type, balance=$balance)"
}
