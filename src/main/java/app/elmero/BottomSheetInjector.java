/*
 * Single injection call that InjectableBottomSheet makes on its generated component.
 */
package app.elmero;

public interface BottomSheetInjector {
  void inject();
}
