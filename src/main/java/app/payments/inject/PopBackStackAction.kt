/*
 * Callback that pops the back stack of the activity hosting a TopupFragment.
 */
package app.payments.inject

class PopBackStackAction(
    private val fragment: TopupFragment,
) : () -> Unit {

    override fun invoke() = fragment.requireActivity().run {
        supportFragmentManager.popBackStack()
    }
}
