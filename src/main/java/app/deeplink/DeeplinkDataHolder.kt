package app.deeplink

/**
 * Holds the pending deep link in memory for the life of the process.
 */
class DeeplinkDataHolder : BonusProvider {
    @Volatile
    private var pendingDeeplink: String? = null

    override fun getDeeplink(): String? = pendingDeeplink

    override fun setDeeplink(deeplink: String?) {
        pendingDeeplink = deeplink
    }
}
