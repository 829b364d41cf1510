package app.home

import app.account.FingerPrintDeviceModel
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

/**
 * Posts the device's fingerprint visitor id (POST device_fingerprint/js); a failure is only
 * printed, so the id stays stored for the next start.
 */
suspend fun postFingerprintId(viewModel: HomeActivityBetterViewModel, fingerprintId: String) {
    try {
        viewModel.homeUseCase.postDeviceJs(FingerPrintDeviceModel(fingerprintId)).collect { }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
