package app.url

/**
 * One deep-link path such as "/poll". A link matches when it holds the path as a whole segment:
 * "btropn://poll?id=1" and "https://host/poll?id=1" match "/poll", "btropn://poll_opinion?id=1"
 * does not.
 */
class UrlPath(private val path: String) {
    private val pattern = Regex(Regex.escape(path) + "(?=[/?#]|$)")

    fun matches(deeplink: String): Boolean = pattern.containsMatchIn(deeplink)
}
