// Stand-in for the payment gateway SDK's parameter store, which the launcher fills (see PaymentLauncher.kt).
package app.params

/** The gateway launcher's parameter store (see PaymentLauncher.kt). */
class MapParamStore {
    val values: MutableMap<String, String> = HashMap()
}
