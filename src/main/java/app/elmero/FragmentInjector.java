package app.elmero;

/**
 * The bottom sheet's generated component is cast to this type so that injection runs once.
 */
public interface FragmentInjector {
  void injectFragment();
}
