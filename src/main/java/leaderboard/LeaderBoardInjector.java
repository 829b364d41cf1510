package leaderboard;

/**
 * Implemented by the fragment component for the leaderboard and tournament fragments.
 */
public interface LeaderBoardInjector {
    void injectLeaderBoardFragment();

    void injectTournamentFragment();
}
