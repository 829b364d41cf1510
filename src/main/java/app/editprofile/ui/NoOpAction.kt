/*
 * Holds one shared lambda that takes no arguments and does nothing.
 */
package app.editprofile.ui

object NoOpAction {
    val instance: () -> Unit = {}
}
