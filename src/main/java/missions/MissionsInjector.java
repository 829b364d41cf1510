package missions;

/**
 * generatedComponent() is cast to this by MissionsActivity's base, so the component must
 * implement it.
 */
public interface MissionsInjector {
    void injectMissionsActivity();
}
