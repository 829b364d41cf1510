/*
 * Lists the analytics events for the login, OTP, referral and onboarding screens. Each constant
 * gets a readable label through its constructor.
 */
package analytics

enum class AnalyticsEvent(label: String) {
    MobileNumberEntryScreenLoaded("Mobile Number Entry Screen Loaded"),
    LoginButtonClicked("Login Button Clicked"),
    OTPScreenLoaded("OTP Screen Loaded"),
    ResendOTPClicked("Resend OTP Clicked"),
    VerifyButtonClicked("Verify Button Clicked "),
    OTPSuccess("OTP Success"),
    WrongOTPEntered("Wrong OTP entered"),
    ReferralIdSubmitted("Referral Id Submitted"),
    ReferralIdSkipped("Referral Id Skipped"),
    OnBoardingFlowTradeDetails("Clicked on Trade Yes/No"),
    ClickedOnSubmit("Clicked on Submit"),
    ClickedOnExploreMore("Clicked on Explore More"),
    /**
     * The onboarding match lookup has separate success and failure constants. The spin-the-wheel
     * display and its reward also each have a success and a failure constant.
     */
    OnBoardingMatchFoundAPISuccess("Onboarding Match found"),
    OnBoardingMatchFoundAPIFailure("Onboarding Match found failed"),
    OnBoardingSpinTheWheelShowed("Spin The Wheel displayed"),
    OnBoardingSpinTheWheelNotShowed("Spin the Wheel - failed to show"),
    OnBoardingSpinTheWheelRewardSuccess("Spin The Wheel Success"),
    OnBoardingSpinTheWheelRewardFailed("Spin the wheel reward failed")
}
