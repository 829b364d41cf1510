// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt).
package app.network

class ErrorFilter(val codes: List<Byte>)

class NetworkClient(val logger: app.dispatch.Logger, val errorFilter: ErrorFilter)
