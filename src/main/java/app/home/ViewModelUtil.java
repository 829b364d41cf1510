/*
 * appendToBuilder appends an int and then a suffix to the caller's builder and returns the
 * builder's whole contents, not just the added part; for example, builder "a" with 5 and "x" gives
 * "a5x". createViewModel gets a view model from Compose's viewModel with no key, then closes two
 * replaceable groups that the caller must have opened.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class ViewModelUtil {
   public static String appendToBuilder(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    public static androidx.lifecycle.ViewModel createViewModel(Class clazz, androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, Composer composer) {
        androidx.lifecycle.ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(clazz, owner, null, factory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return viewModel;
    }
}
