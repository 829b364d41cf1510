// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt).
package app.region

enum class Region(val endpointUrl: String) {
    AP("ap"),
}
