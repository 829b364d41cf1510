/*
 * Interface that the generated component is cast to so it can run injection.
 */
package app.withdraw;

public interface WithdrawEntryPoint {
    void performInjection();
}
