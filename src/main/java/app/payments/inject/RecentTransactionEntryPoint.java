/*
 * Interface holding one no-argument injection call for the recent transactions activity.
 */
package app.payments.inject;

public interface RecentTransactionEntryPoint {
    void injectRecentTransactionActivity();
}
