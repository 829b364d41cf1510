/*
 * Declares one no-argument method for injecting the KYC verification activity; no activity
 * instance is passed in.
 */
package payments;

public interface KycVerificationEntryPoint {
    void injectKycVerificationActivity();
}
