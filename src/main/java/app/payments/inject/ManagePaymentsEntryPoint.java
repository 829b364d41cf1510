/*
 * Interface holding one no-argument injection call for the manage payments activity.
 */
package app.payments.inject;

public interface ManagePaymentsEntryPoint {
    void injectManagePaymentsActivity();
}
