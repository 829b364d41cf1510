package app.params

/** The gateway launcher's parameter store (see PaymentLauncher.kt). */
class MapParamStore {
    val values: MutableMap<String, String> = HashMap()
}
