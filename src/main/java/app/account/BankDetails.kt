/*
 * Holds a user's bank account flags, account number and bank name as mapped by Gson from
 * snake_case JSON keys, and overrides toString to print the flags under key-style labels.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class BankDetails(
    @SerializedName("is_bank_account_verified")
    val isBankAccountVerified: Boolean,

    @SerializedName("is_bank_account_added")
    val isBankAccountAdded: Boolean,

    @SerializedName("account_number")
    val accountNumber: String,

    @SerializedName("bank_name")
    val bankName: String
) {

    override fun toString(): String =
        "BankDetails(is_bank_account_verified=$isBankAccountVerified, is_bank_account=$isBankAccountAdded, accountNumber=$accountNumber, bankName=$bankName)"
}
