package app.deeplink

/**
 * Keeps the deep link that arrived while it could not be opened yet, until a screen consumes it.
 */
interface BonusProvider {
    fun getDeeplink(): String?
    fun setDeeplink(deeplink: String?)
}
