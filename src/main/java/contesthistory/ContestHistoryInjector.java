package contesthistory;

/**
 * Injects the league history activity (nothing is assigned into it).
 */
public interface ContestHistoryInjector {
    void injectTube11HistoryActivity();
}
