// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt).
package app.fallback

class FallbackIdProvider
