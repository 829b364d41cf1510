/*
 * A (String) -> Unit callback that discards every value it receives.
 */
package app.editprofile.ui

internal object IgnoreString : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
