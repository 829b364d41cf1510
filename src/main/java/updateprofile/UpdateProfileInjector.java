package updateprofile;

/**
 * Implemented by the activity component, for BetterUpdateProfileActivity.
 */
public interface UpdateProfileInjector {
    void injectUpdateProfileActivity();
}
