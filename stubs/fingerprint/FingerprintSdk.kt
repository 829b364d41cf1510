// Stand-in for the device-fingerprint SDK that AdIdProviderImpl drives (not served by any registry):
// the members it calls. There is no fingerprint service here, so each submit reports an error and the
// app keeps its fingerprint id unset (its own failure path).
package app.fingerprint

import identification.SdkConfig
import java.util.concurrent.Executor

class FingerprintSdk(val config: SdkConfig, val logger: app.dispatch.Logger) {
    val executor: Executor = Executor { it.run() }
}
