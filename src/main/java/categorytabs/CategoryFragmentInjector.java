package categorytabs;

/**
 * Injects the category tab fragment (nothing is assigned into it).
 */
public interface CategoryFragmentInjector {
    void injectCategoryFragment();
}
