package app.home.drawer

/** The drawer's analytics events; the constant's name is the event name. */
enum class AnalyticsEvent {
    BalanceHistory,
    HowToPlayClicked,
    FaqClicked,
    TermsAndConditionClicked,
    PrivacyPolicyClicked,
    ContactUsClicked,
    JoinTelegramClicked,
    ReferAndEarnClicked,
    InstagramClicked,
    YouTubeClicked,
    LinkedInClicked
}
