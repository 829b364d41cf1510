package widgets

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Adds every item to this list; a failure is recorded to Crashlytics instead of thrown.
 */
fun <T> MutableList<T>.addAllMapped(items: List<T>, crashlytics: FirebaseCrashlytics) {
    try {
        addAll(items)
    } catch (e: Exception) {
        crashlytics.recordException(e)
    }
}
