package createteam;

/**
 * The activity component, as CreateTeamActivity's base injects it.
 */
public interface CreateTeamInjector {
    void injectCreateTeamActivity();
}
