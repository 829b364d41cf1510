/*
 * Single-method hook HiltBottomSheetFragment calls to inject itself.
 */
package app.lowbalance;

public interface HiltFragmentInjector {
    void injectFragment();
}
