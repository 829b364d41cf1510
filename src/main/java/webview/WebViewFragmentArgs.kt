/*
 * Navigation arguments for a web view fragment, built from a Bundle by fromBundle. webUrl must be
 * present and non-null, or an IllegalArgumentException is thrown. topbarTitle falls back to "More"
 * when its key is absent.
 */
package webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val webUrl: String,
  val topbarTitle: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __webUrl : String?
      if (bundle.containsKey("webUrl")) {
        __webUrl = bundle.getString("webUrl")
        if (__webUrl == null) {
          throw IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue")
      }
      val __topbarTitle : String?
      if (bundle.containsKey("topbarTitle")) {
        // A key that is present but holds null is rejected, unlike an absent key, which gets the
        // default.
        __topbarTitle = bundle.getString("topbarTitle")
        if (__topbarTitle == null) {
          throw IllegalArgumentException("Argument \"topbarTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __topbarTitle = "More"
      }
      return WebViewFragmentArgs(__webUrl, __topbarTitle)
    }
  }
}
