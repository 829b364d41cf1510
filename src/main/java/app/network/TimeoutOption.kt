package app.network

/**
 * Timeout lengths in seconds, each named by its length.
 */
enum class TimeoutOption(val timeOut: Long) {
    TIMEOUT_OFF(0),
    TIMEOUT_SHORT(5L),
    TIMEOUT_MEDIUM(10L),
    TIMEOUT_FIFTEEN_SECONDS(15L),
    TIMEOUT_LONG(30L),
    TIMEOUT_LONG_LONG(120L)
}
