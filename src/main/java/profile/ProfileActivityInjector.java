package profile;

/**
 * The activity component implements this; ProfileHiltBase casts generatedComponent() to it to
 * inject ProfileActivity.
 */
public interface ProfileActivityInjector {
    void injectProfileActivity();
}
