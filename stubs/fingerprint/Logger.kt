// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt).
package app.dispatch

class Logger
