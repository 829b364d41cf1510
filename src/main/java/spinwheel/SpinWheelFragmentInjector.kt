package spinwheel

/**
 * Implemented by the fragment component; called once when a SpinWheelFragment attaches.
 */
interface SpinWheelFragmentInjector {
    fun injectSpinWheelFragment()
}
