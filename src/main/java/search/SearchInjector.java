package search;

/**
 * The activity component implements this; the activity's fields are set by its view model factory.
 */
public interface SearchInjector {
    void injectSearchActivity();
}
