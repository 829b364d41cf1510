package transactions;

/**
 * One of the fragment injectors the fragment component implements.
 */
public interface TransactionsFragmentInjector {
    void injectTransactionsFragment();
}
