package withdraw;

/**
 * generatedComponent() must implement this, or WithdrawActivityBase's cast throws.
 */
public interface WithdrawEntryPoint {
    void injectWithdrawActivity();
}
