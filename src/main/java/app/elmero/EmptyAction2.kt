package app.elmero

/**
 * Functional singleton that does nothing.
 */
class EmptyAction2 : () -> Unit {

    override fun invoke() = Unit

    companion object {
        /**
         * One shared no-op instance instead of a new one per use.
         */
        val instance = EmptyAction2()
    }
}
