package app.contest3

// No-op lambda for empty actions.
object EmptyAction : () -> Unit {
    /**
     * A single shared object, so every use is the same callback instance.
     */
    override fun invoke() { /* no-op */ }
}
