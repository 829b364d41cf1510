package wallet;

/**
 * One of the fragment injectors the fragment component implements.
 */
public interface WalletFragmentInjector {
    void injectWalletFragment();
}
