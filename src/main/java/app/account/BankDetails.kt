package app.account

import com.google.gson.annotations.SerializedName as b_2

data class BankDetails(
    @b_2("is_bank_account_verified")
    val isBankAccountVerified: Boolean,

    @b_2("is_bank_account_added")
    val isBankAccountAdded: Boolean,

    @b_2("account_number")
    val accountNumber: String,

    @b_2("bank_name")
    val bankName: String
) {

    /**
     * The output includes the full accountNumber, so anything that logs this string carries it.
     */
    override fun toString(): String =
        "BankDetails(is_bank_account_verified=$isBankAccountVerified, is_bank_account=$isBankAccountAdded, accountNumber=$accountNumber, bankName=$bankName)"
}
