package app.command

/*
 * An action that throws an exception when executed.
 */
class NullAction : Action {

    /**
     * Always throws, so anything that calls execute must expect a NullPointerException.
     */
    override fun execute() {
        throw NullPointerException()
    }
}
