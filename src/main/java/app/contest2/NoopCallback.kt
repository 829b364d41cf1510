package app.contest2

// Click handler that does nothing.
internal object NoopCallback : () -> Unit {
    /**
     * Holds no state, so one shared instance serves every banner.
     */
    override fun invoke() {
    }
}
