/*
 * Interface holding one no-argument injection call for the top-up activity.
 */
package app.payments.inject;

public interface TopupEntryPoint {
    void injectTopupActivity();
}
