package opinions

/**
 * Implemented by the fragment component; called once when the opinion sheet attaches.
 */
interface OpinionFragmentInjector {
    fun injectOpinionFragment()
}
