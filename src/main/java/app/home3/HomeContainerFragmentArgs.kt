/*
 * Navigation arguments for the home container, holding an optional category ID.
 */
package app.home3

import android.os.Bundle

data class HomeContainerFragmentArgs(
    val categoryId: String = "",

    ) : androidx.navigation.NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeContainerFragmentArgs {
            bundle.classLoader = HomeContainerFragmentArgs::class.java.classLoader
            // A missing "category_id" key yields an empty ID, while a key present with a null
            // value throws IllegalArgumentException.
            return HomeContainerFragmentArgs(
                if (bundle.containsKey("category_id")) {
                    bundle.getString("category_id")
                        ?: throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
                } else ""
            )
        }
    }
}
