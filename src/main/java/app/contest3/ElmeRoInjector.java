/*
 * Single-method hook the router activity code calls to run injection.
 */
package app.contest3;

public interface ElmeRoInjector {
    void injectElmeRoActivity();
}
