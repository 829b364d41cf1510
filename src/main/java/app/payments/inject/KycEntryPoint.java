/*
 * Interface with a single no-argument injection method for an activity.
 */
package app.payments.inject;

public interface KycEntryPoint {
    void injectKycDetailsActivity();
}
