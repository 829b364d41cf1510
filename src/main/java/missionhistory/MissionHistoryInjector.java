package missionhistory;

/**
 * Implemented by the fragment component for the missions fragment.
 */
public interface MissionHistoryInjector {
    void injectMissionsFragment();
}
