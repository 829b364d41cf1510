/*
 * Declares the no-argument injection call that HiltFragmentBase makes once on attach.
 */
package app.payments.inject;

public interface FragmentInjectEntryPoint {
    void injectTopupFragment();
}
