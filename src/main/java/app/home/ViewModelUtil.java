package app.home;

import s0.h_2;

public final class ViewModelUtil {
   /**
    * Returns the builder's whole contents, not just the appended part. Builder "x=", value 5,
    * suffix "px" gives "x=5px".
    */
   public static String appendToBuilder(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    public static androidx.lifecycle.n0_2 createViewModel(Class clazz, androidx.lifecycle.r0_2 owner,
            androidx.lifecycle.p0_2.b_2 factory, p4.a_2 extras, h_2 composer) {
        // Two M calls follow the lookup, in this order.
        androidx.lifecycle.n0_2 viewModel = q4.b_2.a(clazz, owner, factory, extras, composer);
        composer.M();
        composer.M();
        return viewModel;
    }
}
