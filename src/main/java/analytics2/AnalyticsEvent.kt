/*
 * Defines a fixed set of analytics event constants; each carries its declared name, and its
 * ordinal follows declaration order, so inserting an entry shifts every later ordinal.
 */
package analytics2

enum class AnalyticsEvent {
    LeagueDetailsOpened,
    ContestClicked,
    TeamCreated,
    VideoLinkClicked,
    TeamCreationTriggered,
    ContestJoinedClicked,
    MyTeamsClicked,
    HelpClicked,
    LeaderboardClicked,
    ContestLobbyClicked,
    WinningsClicked,
    StatsClicked,
    RulesClicked,
    VideoDetailsScreenClicked,
    LowBalanceAlert,
    MyContestClicked,
    MyTeamSectionOpened,
    ContestJoined,
    SelectTeamPageLoaded,
    JoinConfirmationBannerLoaded,
    SuggestedTeamExpandClicked,
    SuggestedTeamSelected
}
