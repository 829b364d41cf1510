/*
 * States for the withdraw flow; every case except Failure and WithdrawForm is a singleton compared
 * by identity.
 */
package payments.state

import app.error.ApiException2

sealed class WithdrawViewState {
    object Idle : WithdrawViewState()
    class Failure(val data: ApiException2?) : WithdrawViewState()
    class WithdrawForm : WithdrawViewState()
    object Success : WithdrawViewState()
    object Loading : WithdrawViewState()
}
