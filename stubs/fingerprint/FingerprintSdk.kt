// Stand-in for the device-fingerprint SDK that AdIdProviderImpl drives (not served by any registry):
// the members it calls. There is no fingerprint service here: each submit answers a visitor id made
// on the device from its Android id, the app's package and the public key.
package app.fingerprint

import identification.SdkConfig
import java.util.concurrent.Executor

class FingerprintSdk(val config: SdkConfig, val logger: app.dispatch.Logger) {
    val executor: Executor = Executor { it.run() }
}
