package results;

/**
 * Injects the search results fragment (nothing is assigned into it).
 */
public interface SearchResultsInjector {
    void injectSearchFragment();
}
