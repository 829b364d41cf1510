/*
 * Interface holding one no-argument injection call for the wallet activity.
 */
package app.payments.inject;

public interface WalletEntryPoint {
    void injectWalletActivity();
}
