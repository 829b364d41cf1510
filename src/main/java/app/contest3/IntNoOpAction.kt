package app.contest3

// No-op lambda taking an Int.
object IntNoOpAction : (Int) -> Unit {
    /**
     * The Int argument is ignored; one shared instance, like EmptyAction.
     */
    override fun invoke(value: Int) { /* no-op */ }
}
