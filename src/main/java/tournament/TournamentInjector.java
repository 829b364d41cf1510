package tournament;

/**
 * Implemented by the activity component for the tournament and leaderboard activities.
 */
public interface TournamentInjector {
    void injectTournamentActivity();

    void injectLeaderBoardActivity();
}
