/*
 * Names the analytics events the app can report, one constant per event.
 */
package app.di

enum class AnalyticsEvent {
    WinningCardShown,
    WinningCardClosed,
    Tube11HomeScreenOpened,
    Tube11BannerClicked,
    HowToPlayClicked,
    LeagueCardClicked,
    HomeScreenDialogVisible,
    HomeScreenDialogClicked
}
