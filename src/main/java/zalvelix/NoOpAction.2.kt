package zalvelix

/**
 * Does nothing. Used as the header chip's click handler.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
