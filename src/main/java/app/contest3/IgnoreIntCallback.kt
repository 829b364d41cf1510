package app.contest3

/** No-op callback taking an Int value. */
object IgnoreIntCallback : (Int) -> Unit {
    /**
     * Discards the value; use where an Int callback is required.
     */
    override fun invoke(value: Int) {
        // no-op
    }
}
