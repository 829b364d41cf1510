package app.text

/**
 * The URL with a trailing slash, so a relative path can be appended to it.
 */
fun ensureSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
