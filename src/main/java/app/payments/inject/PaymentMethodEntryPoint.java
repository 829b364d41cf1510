/*
 * Interface holding one no-argument injection call for the payment method activity.
 */
package app.payments.inject;

public interface PaymentMethodEntryPoint {
    void injectPaymentMethodActivity();
}
