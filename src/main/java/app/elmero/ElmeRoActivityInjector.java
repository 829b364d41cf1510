/*
 * Injection call made on the ElmeRo activity's generated component.
 */
package app.elmero;

public interface ElmeRoActivityInjector {
  void injectElmeRoActivity();
}
