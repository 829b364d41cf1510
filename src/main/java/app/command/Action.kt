package app.command

/** Something to run. */
interface Action {
    fun execute()
}
