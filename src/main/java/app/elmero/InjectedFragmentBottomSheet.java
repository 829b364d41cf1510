package app.elmero;

/**
 * Marks a bottom sheet that FragmentInjectableBottomSheet injects through FragmentInjector.
 */
public interface InjectedFragmentBottomSheet {
}
