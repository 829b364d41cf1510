/*
 * Holds one shared string callback that ignores its argument and does nothing.
 */
package app.editprofile.ui

object NoOpStringHandler {
    val instance: (String) -> Unit = {}
}
