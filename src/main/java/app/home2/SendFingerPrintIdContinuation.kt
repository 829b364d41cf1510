/*
 * Each collection posts the fingerprint data, then emits Unit. If the post throws, the emit is
 * skipped and the collector gets the exception.
 */
package app.home2

import app.account.FingerPrintDeviceModel
import kotlinx.coroutines.flow.flow

class SendFingerPrintIdContinuation(
    private val useCase: HomeUseCaseImpl,
    private val fingerprintRequest: FingerPrintDeviceModel
) {
    operator fun invoke() = flow {
        useCase.homeApiService.postDeviceFingerprintJs(fingerprintRequest)
        emit(Unit)
    }
}
