/*
 * An activity-result contract that opens ManagePaymentsActivity and reports whether it finished
 * with RESULT_OK. When the launch input has a bank account added, the intent carries bank and UPI
 * details plus a verified flag; otherwise it carries no extras. The shared BooleanRef can turn any
 * result into false.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.payments.ui.model.BeneficiaryResponse
import kotlin.jvm.internal.Ref
import app.payments3.KycStatusUnverified as KycStatus

class ManagePaymentsContract(
    private val beneficiary: BeneficiaryResponse,
    private val callback: Ref.BooleanRef,
) : ActivityResultContract<BeneficiaryResponse, Boolean>() {
    override fun createIntent(context: Context, input: BeneficiaryResponse): Intent =
        if (input.isBankAccountAdded == true) {
            Intent(context, ManagePaymentsActivity::class.java).apply {
                // Bank name and account number come from the constructor's beneficiary, while the
                // UPI id and the branch test use the launch input; a null bank name or account
                // becomes an empty string.
                putExtra("BANK_NAME", beneficiary.bankName ?: "")
                putExtra("UPI_ID", input.upiId)
                putExtra("ACCOUNT_NUMBER", beneficiary.bankAccount ?: "")
                putExtra("MANAGE_PAYMENTS", true)
                // True unless the status equals the UNVERIFIED status text ignoring case, so a
                // null status also counts as verified.
                putExtra(
                    "BANK_ACCOUNT_VERIFIED",
                    !KycStatus.UNVERIFIED.status.equals(beneficiary.status, ignoreCase = true)
                )
            }
        } else {
            Intent(context, ManagePaymentsActivity::class.java)
        }

    // While the flag is set, no result counts as a success.
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        if (callback.element) false else resultCode == Activity.RESULT_OK

}
