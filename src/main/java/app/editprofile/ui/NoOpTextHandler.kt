/*
 * Holds a shared string callback that ignores its argument. The disabled phone field uses it.
 */
package app.editprofile.ui

object NoOpTextHandler {
    val instance: (String) -> Unit = {}
}
