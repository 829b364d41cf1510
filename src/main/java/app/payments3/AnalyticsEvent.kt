/*
 * Names the analytics events for top-up steps and for yes or no answers on the KYC and beneficiary
 * prompts.
 */
package app.payments3

enum class AnalyticsEvent {
    TopupSuccess,
    TopupScreenLoaded,
    TopUpButtonClicked,
    CreatesTopUpOrderID,
    KYC_Prompt_yes_clicked,
    KYC_Prompt_no_clicked,
    Beneficiary_prompt_yes_clicked,
    Beneficiary_prompt_no_clicked
}
