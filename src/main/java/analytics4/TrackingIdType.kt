/*
 * Lists two tracking id kinds, each carrying its name as a string.
 */
package analytics4

enum class TrackingIdType(val nameValue: String) {
    CLEVERTAP_ID(nameValue = "CLEVERTAP_ID"),
    APPSFLYER_ID(nameValue = "APPSFLYER_ID"),
}
